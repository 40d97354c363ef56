/*
 * Opens the photo screen for the picture currently shown in the pager, passing the one-based
 * picture number and the caption typed so far as intent extras.
 */
package es.rentato.memes;

import android.content.Intent;
import android.view.View;

final class OpenPhotoClickListener implements View.OnClickListener {

        private ValeporActivity activity;
        
        OpenPhotoClickListener(ValeporActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
                Intent intent = new Intent(activity.getApplicationContext(), Foto.class);
                // Adding 1 keeps the number one-based, matching the imagenN resource names and
                // Foto's colors[photoId - 1] lookup.
                intent.putExtra("idfoto", (activity.pager.getCurrentItem() + 1));
                intent.putExtra("texto", activity.textInput.getText().toString());
                activity.startActivity(intent);
        }
}
