package mx.zalnerio.descargarvideos.activities;

import android.view.View;

/** Shows the main screen's premium state on the UI thread: 5 a purchase was found (banner hidden), 6 none (banner shown). */
public final class PurchaseStateRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public PurchaseStateRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.binding.premiumBanner.setVisibility(mode == 5 ? View.GONE : View.VISIBLE);
    }
}
