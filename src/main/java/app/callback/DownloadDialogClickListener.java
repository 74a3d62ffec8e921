/*
 * Handles the buttons of a download-choice dialog. Every mode except 0 dismisses the dialog first.
 * The work then uses the static DownloadVideosMain.videoUrl and DownloadVideosMain.activity, which
 * must be set before any click. Most modes stop the loading state and open one of several WebView
 * activities with the URL. Modes 4, 5 and 10 instead hand work to a background task on a new
 * single-thread executor, and modes 6 and 12 only stop loading.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;
import mx.zalnerio.descargarvideos.services.MyFirebaseMessagingService;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.InstagramDownloadCloudBypassWebview_method_0;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;
import mx.zalnerio.descargarvideos.webservices.VideoUrlTask;
import workers.BackgroundTask;

/**
 * One instance is made per button, and the mode chosen at construction decides which branch runs.
 * The dialog is held only so each branch can dismiss it.
 */
public final class DownloadDialogClickListener implements View.OnClickListener {
    // Selects which download option this listener handles
    public final int mode;
    public final Dialog dialog;

    public DownloadDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Modes 1, 2, 3, 7, 8, 9, 11 and 13 share one shape: dismiss, print the URL, stop loading,
        // then start a WebView activity with the URL as an extra. They differ only in the target
        // class, the extra key and how the activity is started.
        switch (this.mode) {
            case 0:
                // Mode 0 hands the dialog and view to MainActivityNewUi.closeDialog without
                // dismissing here.
                MainActivityNewUi.closeDialog(dialog, view);
                return;
            case 1: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, GetLinkThroughWebView.class);
                intent.putExtra("myurlis", DownloadVideosMain.videoUrl);
                // Request code 2 lets the calling activity match the result when
                // GetLinkThroughWebView returns. The URL goes under the "myurlis" key, not the
                // "myvidurl" key the other WebView modes use. No FLAG_ACTIVITY_NEW_TASK is added,
                // because a result request launched into a new task is cancelled at once.
                DownloadVideosMain.activity.startActivityForResult(intent, 2);
                return;
            }
            case 2: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, FacebookDownloadCloudBypassWebview_method_1.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                // The activity is started in a new task. These modes use startActivity, so no
                // result comes back to the caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 3: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, FacebookDownloadCloudBypassWebview_method_3.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 4: {
                dialog.dismiss();
                String url = DownloadVideosMain.videoUrl;
                // Modes 4 and 10 do not call stopLoading, so loading stays shown while
                // VideoUrlTask runs on a fresh single-thread executor, shut down once it is done.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new VideoUrlTask(url, 2));
                executor.shutdown();
                return;
            }
            case 5:
                dialog.dismiss();
                // Unlike modes 4 and 10, the URL is not passed in: BackgroundTask gets only mode
                // 4, and loading is not stopped here.
                try {
                    System.out.println("myurliss = " + DownloadVideosMain.videoUrl);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new BackgroundTask(4));
                    executor.shutdown();
                    return;
                } catch (Exception e) {
                    System.out.println("myurliss err dialog 4= " + e.getLocalizedMessage());
                    e.printStackTrace();
                    DownloadVideosMain.onDownloadFailed();
                    return;
                }
            case 6:
                dialog.dismiss();
                // Modes 6 and 12 do the same thing: they close the dialog and end the loading
                // state with no further work.
                DownloadVideosMain.stopLoading();
                return;
            case 7: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_5.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 8: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_3.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 9: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_4.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 10: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                String url = DownloadVideosMain.videoUrl;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new VideoUrlTask(url, 2));
                executor.shutdown();
                return;
            }
            case 11: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, TikTokDownloadCloudBypassWebview_method_6.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            case 12:
                dialog.dismiss();
                DownloadVideosMain.stopLoading();
                return;
            case 13: {
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + DownloadVideosMain.videoUrl);
                DownloadVideosMain.stopLoading();
                Intent intent = new Intent(DownloadVideosMain.activity, InstagramDownloadCloudBypassWebview_method_0.class);
                intent.putExtra("myvidurl", DownloadVideosMain.videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.activity.startActivity(intent);
                return;
            }
            // Any mode above 13 or below 0 only dismisses the dialog.
            default:
                WindowManager.LayoutParams layoutParams = MyFirebaseMessagingService.overlayParams;
                dialog.dismiss();
                return;
        }
    }
}
