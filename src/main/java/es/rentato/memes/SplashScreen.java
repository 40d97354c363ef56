/*
 * Shows a launch screen, then opens the main screen after a two-second delay; it inflates no
 * layout of its own.
 */
package es.rentato.memes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {

        private static final int SPLASH_DELAY = 2000;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // A Handler built here posts to the main looper, so the runnable runs on the UI
                // thread 2000 ms after creation.
                new Handler().postDelayed(new StartMainRunnable(this), SPLASH_DELAY);
        }
}
