package mx.zalnerio.descargarvideos.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import app.callback.DownloadDialogClickListener;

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
    /** Offers the download methods for videoUrl: each button goes the way DownloadDialogClickListener's mode says. */
    public static void startDownload() {
        ensureActivity();
        Dialog dialog = new Dialog(activity);
        LinearLayout methods = new LinearLayout(activity);
        methods.setOrientation(LinearLayout.VERTICAL);
        for (int mode = 1; mode <= 13; mode++) {
            Button button = new Button(activity);
            button.setText(activity.getString(R.string.download_method, mode));
            button.setOnClickListener(new DownloadDialogClickListener(dialog, mode));
            methods.addView(button);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(methods);
        dialog.setContentView(scroll);
        dialog.show();
    }
}
