/*
 * Maps a click on a view of DownloadMainFragment to one of that fragment's static handlers. The
 * int chosen at construction picks the handler, and onClick passes the fragment and the clicked
 * view to it. Because one listener class serves every button, each button needs its own instance
 * built with the right index.
 */
package app.download;

import android.view.View;

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

public final class DownloadClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and read by every click. 1 pastes, 2 opens link options, 3 opens
     * the gallery, 4 starts the Instagram login and 5 clears the link.
     */
    public final int action;
    /**
     * Passed as the first argument to every handler. No null check is made here, so the handler
     * receives whatever the constructor was given.
     */
    public final DownloadMainFragment downloadmainfragment;

    public DownloadClickListener(DownloadMainFragment downloadmainfragment, int action) {
        this.action = action;
        this.downloadmainfragment = downloadmainfragment;
    }

    @Override
    public final void onClick(View view) {
        // Actions 1 to 5 have handlers of their own. 0, 6 to 12 and any other value, negatives
        // included, download the pasted link, so a wrong index downloads without any sign.
        switch (this.action) {
            case 0:
                DownloadMainFragment.onDownloadClick(this.downloadmainfragment, view);
                break;
            case 1:
                DownloadMainFragment.onPasteClick(this.downloadmainfragment, view);
                break;
            case 2:
                DownloadMainFragment.onLinkOptionsClick(downloadmainfragment,
                        view);
                break;
            case 3:
                DownloadMainFragment.onGalleryClick(this.downloadmainfragment, view);
                break;
            case 4:
                DownloadMainFragment.onInstagramLoginClick(this.downloadmainfragment, view);
                break;
            case 5:
                DownloadMainFragment.onClearLinkClick(downloadmainfragment, view);
                break;
            case 6:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            case 7:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            case 8:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            case 9:
                DownloadMainFragment.onDownloadClick(this.downloadmainfragment, view);
                break;
            case 10:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            case 11:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            case 12:
                DownloadMainFragment.onDownloadClick(downloadmainfragment, view);
                break;
            default:
                DownloadMainFragment.onDownloadClick(this.downloadmainfragment, view);
                break;
        }
    }

}
