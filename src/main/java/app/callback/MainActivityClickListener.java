/*
 * Routes the main screen's button clicks to the static handlers of MainActivityNewUi, passing the
 * activity and the clicked view. Each button gets its own instance with a fixed mode.
 */
package app.callback;

import android.view.View;

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

public final class MainActivityClickListener implements View.OnClickListener {
    // Selects which activity button this listener handles
    public final int mode;
    public final MainActivityNewUi activity;

    public MainActivityClickListener(MainActivityNewUi mainActivityNewUi, int mode) {
        this.mode = mode;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 9 each map to one handler: download, gallery, subscription, Instagram login,
        // supported apps, Instagram bulk, Snapchat stories, Facebook stories, coins and earning
        // page. A mode number set one off by mistake silently opens the neighbouring screen.
        switch (this.mode) {
            case 0:
                MainActivityNewUi.onDownloadClick(this.activity, view);
                return;
            case 1:
                MainActivityNewUi.onGalleryClick(this.activity, view);
                return;
            case 2:
                MainActivityNewUi.onSubscriptionClick(this.activity, view);
                return;
            case 3:
                MainActivityNewUi.onInstagramLoginClick(this.activity, view);
                return;
            case 4:
                MainActivityNewUi.onSupportedAppsClick(this.activity, view);
                return;
            case 5:
                MainActivityNewUi.onInstagramBulkClick(this.activity, view);
                return;
            case 6:
                MainActivityNewUi.onSnapchatStoriesClick(this.activity, view);
                return;
            case 7:
                MainActivityNewUi.onFacebookStoriesClick(this.activity, view);
                return;
            case 8:
                MainActivityNewUi.onCoinsClick(this.activity, view);
                return;
            case 9:
                MainActivityNewUi.onEarningPageClick(this.activity, view);
                return;
            // Any other value, including negatives, goes to onLiveWallpaperClick.
            default:
                MainActivityNewUi.onLiveWallpaperClick(this.activity, view);
                return;
        }
    }
}
