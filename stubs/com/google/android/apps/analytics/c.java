/*
 * Stand-in for the analytics tracker, as the app calls it by its shrunk name
 * com.google.android.apps.analytics.c. The analytics service is not rebuilt:
 * a dispatch writes the queued hits to the log instead of sending them.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class c {

        private static final String TAG = "Analytics";
        private static c tracker;

        private String account;
        private final List<String> hits = new ArrayList<String>();

        /** The one tracker. */
        public static c a() {
                if (tracker == null) {
                        tracker = new c();
                }
                return tracker;
        }

        /** Starts the tracker for the account. */
        public void a(String account, Context context) {
                this.account = account;
        }

        /** Queues a page view. */
        public void a(String page) {
                hits.add("page " + page);
        }

        /** Queues an event. */
        public void a(String category, String action, String label, int value) {
                hits.add("event " + category + " " + action + " " + label + " " + value);
        }

        /** Dispatches the queued hits. */
        public void b() {
                for (String hit : hits) {
                        Log.i(TAG, account + " " + hit);
                }
                hits.clear();
        }

        /** Stops the tracker. */
        public void d() {
                account = null;
                hits.clear();
        }
}
