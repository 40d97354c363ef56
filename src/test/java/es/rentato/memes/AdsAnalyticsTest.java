/*
 * Drives one pass through the app to check that each ad banner gets its ad request and that
 * analytics hits reach the log. The pass opens the main screen, moves to the third picture and
 * opens it in Foto, shares it, then destroys both screens. The logged messages are then compared
 * as a list, in order.
 */
package es.rentato.memes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {

        @Test
        public void bannersGetRequestsAndHitsReachTheLogOnDestroy() {
                // The tracker is a static singleton shared across tests, so stopping the session
                // first drops its account and any hits queued by earlier tests.
                GoogleAnalyticsTracker.getInstance().stopSession();
                ActivityController<ValeporActivity> main = Robolectric.buildActivity(ValeporActivity.class).setup();
                assertNotNull(ReflectionHelpers.getField(main.get().findViewById(R.id.Publicidad), "request"));

                ((ViewPager) main.get().findViewById(R.id.imagenCentral)).setCurrentItem(2);
                main.get().findViewById(R.id.boton1).performClick();
                // Foto is built from the intent the main screen recorded as started, so it gets
                // the same extras a real tap would send.
                ActivityController<Foto> foto = Robolectric.buildActivity(Foto.class, shadowOf(main.get()).getNextStartedActivity()).setup();
                assertNotNull(ReflectionHelpers.getField(foto.get().findViewById(R.id.Publicidad2), "request"));
                foto.get().findViewById(R.id.btnEnviar).performClick();
                // The expected hits reach the log once both screens are destroyed.
                foto.destroy();
                main.destroy();

                List<String> logged = new ArrayList<String>();
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
                        logged.add(item.msg);
                }
                // The third picture (pager index 2) shows up as the 3 in the send event; each
                // screen's page view is logged before its event.
                assertEquals(Arrays.asList("UA-00000000-0 page /actividad_inicial", "UA-00000000-0 event MEMES INICIO INICIO 1",
                                "UA-00000000-0 page /actividad_foto", "UA-00000000-0 event MEMES ENVIADO 3 3"), logged);
        }
}
