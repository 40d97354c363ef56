/*
 * Stand-in for the analytics tracker,
 * com.google.android.apps.analytics.GoogleAnalyticsTracker. The analytics
 * service is not rebuilt: a dispatch writes the queued hits to the log instead
 * of sending them.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

        private static final String TAG = "Analytics";
        private static GoogleAnalyticsTracker tracker;

        private String account;
        private final List<String> hits = new ArrayList<String>();

        /** The one tracker. */
        public static GoogleAnalyticsTracker getInstance() {
                if (tracker == null) {
                        tracker = new GoogleAnalyticsTracker();
                }
                return tracker;
        }

        /** Starts the tracker for the account. */
        public void startNewSession(String account, Context context) {
                this.account = account;
        }

        /** Queues a page view. */
        public void trackPageView(String page) {
                hits.add("page " + page);
        }

        /** Queues an event. */
        public void trackEvent(String category, String action, String label, int value) {
                hits.add("event " + category + " " + action + " " + label + " " + value);
        }

        /** Dispatches the queued hits. */
        public void dispatch() {
                for (String hit : hits) {
                        // Writes hits to the log; the real tracker sends them to the analytics
                        // service.
                        Log.i(TAG, account + " " + hit);
                }
                hits.clear();
        }

        /** Stops the tracker. */
        public void stopSession() {
                account = null;
                hits.clear();
        }
}
