package mx.zalnerio.descargarvideos.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import mx.zalnerio.descargarvideos.R;

/** Finds the media of a pasted link by its site and saves it. */
public class DownloadVideosMain {
    // The link being fetched and the screen that asked for it.
    public static String videoUrl;
    public static Activity activity;
    public static Activity currentActivity;
    public static Context context;
    public static Dialog progressDialog;
    // While set, a finished step leaves the progress dialog up for the next one.
    public static boolean isBusy;

    public static void stopLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void onDownloadFailed() {
        stopLoading();
        if (activity != null) {
            Toast.makeText(activity, activity.getString(R.string.somthing), Toast.LENGTH_SHORT).show();
        }
    }

    public static void resetProgress() {
        isBusy = false;
        stopLoading();
    }

    public static void ensureActivity() {
        if (activity == null) {
            activity = currentActivity;
        }
    }

    // (for C3)
    /** Finds the media of videoUrl by its site and saves it (the other sites' issue, C5, makes this work). */
    public static void startDownload() {
        throw new UnsupportedOperationException("C5");
    }
}
