/*
 * Checks the main screen's picture browser and its open button. The pager pages through 61
 * pictures, and the counter follows the current page, changing its number and its text color.
 * Opening a picture sends its one-based number and the caption text to Foto.
 */
package es.rentato.memes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValeporActivityTest {

        /**
         * JUnit creates a new instance for each test, so every test gets a freshly set-up activity
         * and a pager starting on page 0.
         */
        private final ValeporActivity activity = Robolectric.setupActivity(ValeporActivity.class);
        private final ViewPager pager = (ViewPager) activity.findViewById(R.id.imagenCentral);
        private final TextView counter = (TextView) activity.findViewById(R.id.paginacion);

        @Test
        public void browsesThe61PicturesWithCounter() {
                assertEquals(61, pager.getAdapter().getCount());
                assertTrue(pager.getHeight() > 0);
                // The counter is one-based: page 0 shows "1/61".
                assertEquals("1/61", counter.getText().toString());
                // The counter color depends on the page: red on the first page, white on page 10,
                // black on the last.
                assertEquals(Color.RED, counter.getCurrentTextColor());
                // The first picture must be among the pages the pager currently holds as child
                // views.
                assertTrue(heldPictures().contains(R.drawable.imagen1));

                pager.setCurrentItem(9);
                assertEquals("10/61", counter.getText().toString());
                assertEquals(Color.WHITE, counter.getCurrentTextColor());

                pager.setCurrentItem(60);
                assertEquals("61/61", counter.getText().toString());
                assertEquals(Color.BLACK, counter.getCurrentTextColor());
                assertTrue(heldPictures().contains(R.drawable.imagen61));
        }

        @Test
        public void openButtonSendsPictureAndCaptionToFoto() {
                // Page index 4 is sent as picture number 5.
                pager.setCurrentItem(4);
                ((TextView) activity.findViewById(R.id.texto)).setText("Hola mundo");
                activity.findViewById(R.id.boton1).performClick();

                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(Foto.class.getName(), started.getComponent().getClassName());
                assertEquals(5, started.getIntExtra("idfoto", 0));
                assertEquals("Hola mundo", started.getStringExtra("texto"));
        }

        /**
         * Collects the drawable resource ids of the pages the pager holds as child views, not of
         * all 61 pictures.
         */
        private Set<Integer> heldPictures() {
                Set<Integer> pictures = new HashSet<Integer>();
                for (int i = 0; i < pager.getChildCount(); i++) {
                        pictures.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
                }
                return pictures;
        }
}
