/*
 * Moves a pager to the page of the tab the user selects. The mode fixes what the target is: 0 is a
 * GalleryActivityNewUi whose viewPager field is moved, 1 is a ViewPager and any other value a
 * ViewPager2. Unselect and reselect events are ignored.
 */
package app.callback;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class GalleryPageSelectListener implements TabLayout.OnTabSelectedListener {
    // Selects which kind of pager the target is
    public final int mode;
    /**
     * The target is typed as KeyEvent.Callback because both an Activity and a View implement it. A
     * target that does not match the mode fails with a ClassCastException on the first selection.
     */
    public final KeyEvent.Callback target;

    public GalleryPageSelectListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    /**
     * The tab position is passed straight through as the page index, so tab order must match page
     * order. For example, selecting the third tab calls setCurrentItem(2).
     */
    @Override
    public final void onTabSelected(Tab tab) {
        switch (this.mode) {
            case 0:
                ((GalleryActivityNewUi) this.target).viewPager.setCurrentItem(tab.getPosition());
                return;
            case 1: {
                int position = tab.getPosition();
                ((ViewPager) this.target).setCurrentItem(position);
                return;
            }
            default: {
                int position = tab.getPosition();
                ((ViewPager2) this.target).setCurrentItem(position);
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
