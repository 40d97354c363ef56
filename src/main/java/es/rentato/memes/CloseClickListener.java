/*
 * Click handler that closes the photo screen it was built with by finishing that activity, so the
 * screen beneath it in the task comes back.
 */
package es.rentato.memes;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

        private Foto photoActivity;
        
        CloseClickListener(Foto photoActivity) {
                this.photoActivity = photoActivity;
        }

        @Override
        public final void onClick(View v) {
                photoActivity.finish();
        }
}
