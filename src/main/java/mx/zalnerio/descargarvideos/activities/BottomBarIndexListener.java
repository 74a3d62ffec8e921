/*
 * Keeps a bottom bar in step with a ViewPager2: when a page is selected, its position becomes the
 * bar's active item.
 */
package mx.zalnerio.descargarvideos.activities;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class BottomBarIndexListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final GalleryActivity activity;
    /**
     * 0 drives firstBottomBar and any other value drives secondBottomBar, so one class serves both
     * pagers.
     */
    public final int index;

    public BottomBarIndexListener(GalleryActivity activity, int type) {
        this.index = type;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int activeIndex) {
        switch (this.index) {
            case 0: {
                ((SmoothBottomBar) activity.binding.firstBottomBar).setItemActiveIndex(activeIndex);

                return;
            }
            default: {
                ((SmoothBottomBar) activity.binding.secondBottomBar).setItemActiveIndex(activeIndex);

                return;
            }
        }
    }
}
