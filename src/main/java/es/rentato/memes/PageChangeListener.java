/*
 * Keeps the page counter in step with the pager: each selected page updates the "n/total" text and
 * recolors it from the activity's per-page text colors.
 */
package es.rentato.memes;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

        private ValeporActivity activity; 
        
        PageChangeListener(ValeporActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public final void onPageSelected(int page) {
                // Page is zero-based, so the first page reads "1/61".
                activity.pageCounter.setText(String.valueOf(page + 1) + "/" + String.valueOf(activity.pageCount));
                activity.pageCounter.setTextColor(activity.textColors[page]);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//Stub

        }

        @Override
        public final void onPageScrollStateChanged(int state) {//Stub

        }
}
