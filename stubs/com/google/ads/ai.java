/*
 * Stand-in for the ad network's ad request, as the app calls it by its shrunk
 * name com.google.ads.ai. The ad service itself is not rebuilt: a request only
 * names the test devices that it is for.
 */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class ai {

        /** The emulator's test-device name. */
        public static final String a = "TEST_EMULATOR";

        private final List<String> testDevices = new ArrayList<String>();

        /** Adds a test device to the request. */
        public void b(String device) {
                testDevices.add(device);
        }
}
