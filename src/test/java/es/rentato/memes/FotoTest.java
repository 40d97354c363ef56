/*
 * Checks the picture screen end to end: how it wraps and draws a caption onto the chosen picture,
 * and how it closes, shares and zooms. Most tests reach Foto the way a user does, through the main
 * screen's pager, caption field and open button. Pixel checks look for red caption text in a band
 * just above a given baseline. Private state such as the caption lines and the zoom radius is read
 * by reflection.
 */
package es.rentato.memes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics mode makes Robolectric draw real pixels, which the red-pixel checks need in
 * order to find the caption text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FotoTest {

        /** Opens Foto as the main screen does, on picture number id with the caption text. */
        private static Foto openFoto(int id, String text) {
                // Pictures are numbered from 1 and pager pages from 0, so picture id sits on page
                // id - 1.
                ValeporActivity main = Robolectric.setupActivity(ValeporActivity.class);
                ((ViewPager) main.findViewById(R.id.imagenCentral)).setCurrentItem(id - 1);
                ((TextView) main.findViewById(R.id.texto)).setText(text);
                main.findViewById(R.id.boton1).performClick();
                // setup() takes Foto through create, start and resume, so its views are laid out
                // before the test reads them.
                return Robolectric.buildActivity(Foto.class, shadowOf(main).getNextStartedActivity()).setup().get();
        }

        @Test
        public void drawsTheCaptionOnThePicture() {
                // Words are split on any whitespace and then rebuilt in lower case with a capital
                // first letter, each followed by one space, giving "Hola mundo cruel ".
                Foto foto = openFoto(1, "  HOLA\nmundo  CRUEL ");

                assertEquals(Arrays.asList("Hola mundo cruel "), ReflectionHelpers.getField(foto, "textLines"));
                Bitmap shown = shownBitmap(foto);
                // The shown bitmap for picture 1 measures 641 by 404 pixels.
                assertEquals(641, shown.getWidth());
                assertEquals(404, shown.getHeight());
                assertTrue(foto.findViewById(R.id.ivFoto).getHeight() > 0);
                // A one-line caption on this picture puts red text in the band ending at row 175,
                // and nothing red is found in the band ending at row 205.
                assertTrue(hasRed(shown, 175));
                assertFalse(hasRed(shown, 205));
        }

        @Test
        public void wrapsLongCaptionsAndDrawsTenLinesAtMost() {
                String word = "abcdefghijklmnop";
                StringBuilder text = new StringBuilder("ab ab ab ab ab ab ab ab");
                for (int i = 0; i < 11; i++) {
                        text.append(' ').append(word);
                }
                // The caption holds eight two-letter words, then eleven 16-letter words.
                Foto foto = openFoto(50, text.toString());

                List<String> lines = ReflectionHelpers.getField(foto, "textLines");
                // The eight short words fill two lines (five, then three) and each long word takes
                // a line of its own: 2 + 11 = 13.
                assertEquals(13, lines.size());
                assertEquals(Arrays.asList("Ab ab ab ab ab ", "ab ab ab ", word + " "), lines.subList(0, 3));
                Bitmap shown = shownBitmap(foto);
                // Baselines run 30 pixels apart: 70 plus nine steps of 30 gives 340 for the tenth
                // line. The eleventh line would sit at 370, so no red there shows drawing stops
                // after ten lines.
                assertTrue(hasRed(shown, 70));
                assertTrue(hasRed(shown, 340));
                assertFalse(hasRed(shown, 370));
        }

        @Test
        public void showsThePlainPictureWithoutCaption() {
                // Without a "texto" extra the caption list is a single empty line, and no text is
                // drawn.
                Intent intent = new Intent().putExtra("idfoto", 7);
                Foto foto = Robolectric.buildActivity(Foto.class, intent).setup().get();

                assertEquals(Arrays.asList(""), ReflectionHelpers.getField(foto, "textLines"));
                assertFalse(hasRed(shownBitmap(foto), 175));
        }

        @Test
        public void closeButtonFinishes() {
                Foto foto = openFoto(2, "adios");
                foto.findViewById(R.id.btnVolver).performClick();
                assertTrue(foto.isFinishing());
        }

        @Test
        public void shareSavesCardAndOffersChooser() throws Exception {
                // The DCIM folder is created in external storage so that saving card.jpg can
                // succeed.
                File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                dcim.mkdirs();
                Foto foto = openFoto(1, "compartir");
                foto.findViewById(R.id.btnEnviar).performClick();

                byte[] jpeg = Files.readAllBytes(new File(dcim, "card.jpg").toPath());
                // The saved JPEG has the same width as the shown picture and carries the drawn
                // caption.
                Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                assertEquals(641, saved.getWidth());
                assertTrue(hasRed(saved, 175));
                assertChooser(foto);
        }

        @Test
        public void shareWithoutDcimToastsErrorAndStillOffersChooser() {
                // No DCIM folder exists in this test, so saving fails; the error toast appears but
                // the share chooser is still offered.
                Foto foto = openFoto(3, "compartir");
                foto.findViewById(R.id.btnEnviar).performClick();

                assertEquals("Error saved picture", ShadowToast.getTextOfLatestToast());
                assertChooser(foto);
        }

        @Test
        public void dpadKeysZoomThePhotoViewDownToTenAndBackStillCloses() {
                Foto foto = openFoto(4, "zoom");
                Zoom zoom = (Zoom) foto.findViewById(R.id.ivFoto);
                // The Zoom view must hold focus for the D-pad key events to reach it.
                assertTrue(zoom.requestFocusFromTouch());

                // One UP press sets the zoom radius to 210.
                assertTrue(foto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
                assertEquals(210, (int) ReflectionHelpers.getField(zoom, "zoomRadius"));
                // Each DOWN press is still consumed even after the radius stops falling at its
                // floor of 10.
                for (int i = 0; i < 25; i++) {
                        assertTrue(foto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
                }
                assertEquals(10, (int) ReflectionHelpers.getField(zoom, "zoomRadius"));

                // The back key needs both a down and an up event before the activity finishes.
                foto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                foto.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertTrue(foto.isFinishing());
        }

        private static void assertChooser(Foto foto) {
                Intent chooser = shadowOf(foto).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals("Send your picture using:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("image/*", send.getType());
                // The send intent points at the fixed file path, whether or not the save
                // succeeded.
                assertEquals(Uri.parse("file:///sdcard/DCIM/card.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
                assertEquals("Card sent with Memes' Cards App on Android", send.getStringExtra(Intent.EXTRA_SUBJECT));
                assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Sent with Memes' Cards App on Android."));
        }

        private static Bitmap shownBitmap(Foto foto) {
                // This assumes the ImageView holds a BitmapDrawable, and it fails with a
                // ClassCastException otherwise.
                return ((BitmapDrawable) ((ImageView) foto.findViewById(R.id.ivFoto)).getDrawable()).getBitmap();
        }

        /** Whether the text band that ends at the baseline y holds a red pixel. */
        private static boolean hasRed(Bitmap bitmap, int baseline) {
                // The band covers the 13 rows from baseline - 12 through baseline, clamped to the
                // bitmap. For a baseline of 175 that is rows 163 to 175.
                for (int y = Math.max(0, baseline - 12); y <= baseline && y < bitmap.getHeight(); y++) {
                        for (int x = 0; x < bitmap.getWidth(); x++) {
                                int pixel = bitmap.getPixel(x, y);
                                // Only strong red counts. Pure red (255, 0, 0) passes, while (220,
                                // 100, 90) fails the green test.
                                if (Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80) {
                                        return true;
                                }
                        }
                }
                return false;
        }
}
