/*
 * Checks that launching the app shows the splash screen and that it opens the main screen only
 * after its full two-second delay, then finishes. Time on the main looper is advanced by hand in
 * two one-second steps.
 */
package es.rentato.memes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

        @Test
        public void launcherOpensMainScreenAfterDelay() {
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

                // After 1000 ms the 2000 ms delay has not run out, so nothing has been started
                // yet.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                assertNull(shadowOf(splash).getNextStartedActivity());

                // A second 1000 ms makes 2000 in total, so the delayed runnable runs now.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                Intent started = shadowOf(splash).getNextStartedActivity();
                assertEquals(ValeporActivity.class.getName(), started.getComponent().getClassName());
                // Finishing takes the splash screen out of the back stack.
                assertTrue(splash.isFinishing());
        }
}
