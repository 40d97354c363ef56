/*
 * Supplies the 61 swipeable pictures for the main screen's pager. It creates an ImageView for each
 * page on demand from the drawable named imagen plus the one-based page number, and removes it
 * when the pager drops the page. The page object is the view itself, which is what the identity
 * check in isViewFromObject relies on.
 */
package es.rentato.memes;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

final class ImagePagerAdapter extends PagerAdapter {

        private ValeporActivity activity;
        /**
         * Matches ValeporActivity.pageCount and the 61-entry color arrays.
         */
        private final int pageCount = 61;
        
        ImagePagerAdapter(ValeporActivity activity) {
                this.activity = activity;
        }

        @Override
            public final int getCount() {
                  return pageCount;
            }

            @Override
          public final Object instantiateItem(View collection, int position) {
                   
                // activity.context is set in ValeporActivity.onCreate before this adapter is
                // created.
                ImageView view = new ImageView(activity.context);
                // Position is zero-based, so position 0 shows imagen1.
                int imageResId = activity.getResources().getIdentifier("imagen" + (position + 1) , "drawable","es.rentato.memes");
                
                
                view.setImageResource(imageResId);
               ((ViewPager) collection).addView(view, 0);
    
                return view;
            }

            @Override
            public final void destroyItem(View collection, int position, Object item) {
                    ((ViewPager) collection).removeView((ImageView) item);
            }


            @Override
            public final boolean isViewFromObject(View view, Object item) {
                    return view == item;
            }
            
            @Override
            public final Parcelable saveState() {
                    // There is no state to save, because each page is rebuilt from its position
                    // alone.
                    return null;
            } 

            @Override
            public final void finishUpdate(View collection) {//Stub
            }

            @Override
            public final void restoreState(Parcelable state, ClassLoader loader) {//Stub
            }

            @Override
            public final void startUpdate(View collection) {//Stub
            }
    }
