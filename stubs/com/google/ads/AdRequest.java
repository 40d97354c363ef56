/*
 * Stand-in for the ad network's ad request, com.google.ads.AdRequest. The ad
 * service itself is not rebuilt: a request only names the test devices that
 * it is for.
 */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

        /** The emulator's test-device name. */
        public static final String TEST_EMULATOR = "TEST_EMULATOR";

        private final List<String> testDevices = new ArrayList<String>();

        /** Adds a test device to the request. */
        public void addTestDevice(String device) {
                // Stored but never read; the real SDK serves test ads to these devices.
                testDevices.add(device);
        }
}
