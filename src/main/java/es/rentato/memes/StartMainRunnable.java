/*
 * Moves from the splash screen to the main picture browser: it starts ValeporActivity and then
 * finishes the splash screen so Back does not return to it.
 */
package es.rentato.memes;

import android.content.Intent;

final class StartMainRunnable implements Runnable {

        private SplashScreen splashScreen;
        
        StartMainRunnable(SplashScreen splashScreen) {
                this.splashScreen = splashScreen;
        }
        
        @Override
        public final void run() {
                Intent intent = new Intent(splashScreen.getApplicationContext(), ValeporActivity.class);
                splashScreen.startActivity(intent);
                splashScreen.finish();
        }
}
