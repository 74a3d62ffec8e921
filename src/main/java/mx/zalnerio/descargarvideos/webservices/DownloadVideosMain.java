package mx.zalnerio.descargarvideos.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.DownloadDialogClickListener;
import app.listing.ListingHost;
import app.listing.TaskTarget;
import app.media.TaskWrapper;
import app.ui.UiMessage;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.ToastHelper;
import video.download.VideoDownloadTask;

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

    /** Back from "Method 1" (request 2) with the link the page gave: saved as the direct method saves it. */
    public static void onLinkResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new VideoUrlTask(data.getStringExtra("myurlis"), 2));
            executor.shutdown();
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

    /** Starts the download of a pasted link from a screen: the link, the screen and its progress dialog become the current ones. */
    public static void start(Activity screen, String url, Dialog progress) {
        videoUrl = url;
        activity = screen;
        currentActivity = screen;
        context = screen;
        progressDialog = progress;
        startDownload();
    }

    /**
     * Sends videoUrl down its site's path. While the admin panel's sources are known, a link of a
     * site they don't name is refused; a link without a path of its own gets the method chooser.
     */
    public static void startDownload() {
        ensureActivity();
        String host = String.valueOf(Uri.parse(videoUrl).getHost()).toLowerCase(Locale.ROOT);
        List<String> sources = ToastHelper.socialMediaSources;
        if (sources != null && sources.stream().noneMatch(host::contains)) {
            resetProgress();
            activity.runOnUiThread(new UiMessage(2));
        } else if (host.contains("kuaishou") && !videoUrl.contains("/short-video/")) {
            resetProgress();
            activity.runOnUiThread(new UiMessage(1));
        } else if (videoUrl.contains(".m3u8")) {
            listQualities();
        } else if (host.contains("dailymotion")) {
            new TaskWrapper(0, videoUrl, activity).fetchVideoData();
        } else if (host.contains("myjosh.in")) {
            new VideoDownloadTask(4).execute(videoUrl);
        } else if (host.contains("facebook.com") || host.equals("fb.watch")) {
            FbVideoDownloader.downlink = videoUrl;
            new VideoDownloadTask(6).execute();
        } else {
            showMethods();
        }
    }

    /** An HLS playlist: the qualities VideoDownloadTask mode 0 lists are offered in its quality dialog. */
    private static void listQualities() {
        VideoDownloadTask[] task = new VideoDownloadTask[1];
        ListingHost.Adapter adapter = new ListingHost.Adapter() {
            @Override
            public void submitItems(Object items, boolean refresh) {
                task[0].showQualityDialog((ArrayList<?>) items);
            }

            @Override
            public void clearItems() {
                onDownloadFailed();
            }
        };
        ListingHost listing = () -> adapter;
        task[0] = new VideoDownloadTask(new TaskWrapper(0, new TaskTarget(listing, 0), new ArrayList<>()), videoUrl);
        task[0].execute();
    }

    /** Offers the download methods for videoUrl: each button goes the way DownloadDialogClickListener's mode says. */
    private static void showMethods() {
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
