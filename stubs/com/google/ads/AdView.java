/*
 * Stand-in for the ad network's banner view, com.google.ads.AdView. The ad
 * service is not rebuilt: the view keeps the request that it is given and
 * shows no ad, so it takes no room.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

        private AdRequest request;

        public AdView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        /** Loads the request. */
        public void loadAd(AdRequest request) {
                // Only stored; the real view fetches and shows an ad.
                this.request = request;
        }
}
