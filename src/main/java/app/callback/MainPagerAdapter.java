/*
 * Supplies the fragments for a pager. Mode 0 gives four Instagram tabs: main, story, video and
 * extra. Any other mode gives two tabs: the download screen and the Instagram and Facebook status
 * screen.
 */
package app.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import instatabs.InstaExtraFragment;
import instatabs.InstaMainFragment;
import app.download.InstaStoryFragment;
import app.download.InstaVideoFragment;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * pageCount starts at 0, so the pager shows no pages until a caller sets it. It should not
     * exceed the number of pages the mode can build, because positions beyond them get null.
     */
    public int pageCount;
    // Selects which set of pages this adapter shows
    public final int mode;

    public MainPagerAdapter(FragmentManager fragmentManager, int mode) {
        super(fragmentManager);
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        // Both branches return pageCount, so the mode has no effect on the count.
        switch (this.mode) {
            case 0:
                return this.pageCount;
            default:
                return this.pageCount;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.mode) {
            case 0:
                if (position == 0) {
                    return new InstaMainFragment();
                }
                if (position == 1) {
                    return new InstaStoryFragment();
                }
                if (position == 2) {
                    return new InstaVideoFragment();
                }
                if (position != 3) {
                    return null;
                }
                return new InstaExtraFragment();
            default:
                if (position == 0) {
                    return new DownloadMainFragment();
                }
                if (position != 1) {
                    return null;
                }
                return new InstaFbStatusFragment();
        }
    }
}
