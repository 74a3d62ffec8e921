package app.callback;

import android.app.Activity;

import mx.zalnerio.descargarvideos.activities.GalleryActivity;
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi;

/**
 * Posted after the bio switch changed: shows the gallery's stored bio state. Mode 6 is for
 * GalleryActivityNewUi, 24 for GalleryActivity.
 */
public final class GalleryBioRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public GalleryBioRunnable(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 6) {
            ((GalleryActivityNewUi) activity).showBioState();
        } else {
            ((GalleryActivity) activity).showBioState();
        }
    }
}
