/*
 * Handles the share button of the photo screen. It logs an analytics event, writes the captioned
 * bitmap as a JPEG to a fixed file under DCIM on external storage, then opens a chooser for apps
 * that accept an image sent with a subject and an HTML footer. The file is overwritten on every
 * share, so only the latest picture is kept there.
 */
package es.rentato.memes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class ShareClickListener implements View.OnClickListener {

        private Foto photoActivity;
        
        ShareClickListener(Foto photoActivity) {
                this.photoActivity = photoActivity;
        }

        @Override
        public final void onClick(View v) {
                // The picture number serves as both the event label, as text, and its numeric
                // value.
                Foto.tracker.trackEvent("MEMES", "ENVIADO", String.valueOf(photoActivity.photoId), photoActivity.photoId);

                //Save picture
                Boolean RECOVERY_MODE = false;
               //Store the bitmap into the SDCard
                
                Bitmap bitmap = photoActivity.bitmap; 
                try{
                	String EXTERNAL_SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath(); 
                  String path = "/DCIM/card.jpg";  
                    File file = new File(EXTERNAL_SD_DIR+path);
                    OutputStream fOut = new FileOutputStream(file);
                    // JPEG quality 95 out of 100; the stream is flushed and closed only when
                    // compression returns normally.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fOut);
                    fOut.flush();
                    fOut.close();
                if(RECOVERY_MODE) Toast.makeText(photoActivity.getApplicationContext(), "Successfully saved picture '/DCIM/card.jpg'" , Toast.LENGTH_SHORT).show();
                }catch (FileNotFoundException e) {
                	// Either failure only shows a toast, and the code carries on to the sharing
                	// step.
                	Toast.makeText(photoActivity.getApplicationContext(), "Error saved picture", Toast.LENGTH_SHORT).show();   
                } catch (IOException e) {
                	Toast.makeText(photoActivity.getApplicationContext(), "Error saved picture", Toast.LENGTH_SHORT).show(); 
                }
            	
                
                //Share picture

                String path = "/DCIM/card.jpg";
                // Points the stream extra at the same relative path the file was written to.
                Uri imageUri = Uri.parse("file:///sdcard" + path);
        		
        		// Sharing starts whatever the outcome of the save above.
        		Intent i = new Intent(Intent.ACTION_SEND);
        		i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<a href=\"https://play.google.com/store/apps/details?id=com.example.memes\">Sent with Memes' Cards App on Android.</a><br><a href=\"http://www.appstudio.example\">Powered by AppStudio</a>"));
        		
        		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Card sent with Memes' Cards App on Android");
        		
        		i.putExtra(Intent.EXTRA_STREAM, imageUri);
        		// Any app that accepts images may appear in the chooser.
        		i.setType("image/*");
        		photoActivity.startActivity(Intent.createChooser(i, "Send your picture using:"));

                }
   
}
