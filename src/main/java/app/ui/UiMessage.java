/*
 * Shows one user-facing message when run, picking it by the int code stored at construction. run
 * first resets the download progress on DownloadVideosMain, then switches on the code. Code 1
 * toasts a fixed hint about the expected link form. Code 2 toasts a string resource looked up
 * through the activity's resources. Every other code, the default included, passes
 * R.string.somthing to Messages.show. The activity is read from the static
 * DownloadVideosMain.activity when run executes, not when the object is built.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;


import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;
import mx.zalnerio.descargarvideos.webservices.VideoDownloadConfig;
import mx.zalnerio.descargarvideos.webservices.ServiceConfig;
import mx.zalnerio.descargarvideos.webservices.WebsiteConfig;

/**
 * Runnable that selects one message action from an int code fixed at construction; every code
 * except 1 and 2 shows R.string.somthing through the same call.
 */
public final class UiMessage implements Runnable {
    /**
     * The branch code is final, so every call to run on one instance takes the same branch.
     */
    public final int COR;

    /**
     * Any int is accepted; codes outside 1 to 27 go to the default branch.
     */
    public UiMessage(int messageType) {
        this.COR = messageType;
    }

    /**
     * Each call repeats both the progress reset and the message, since nothing here records that a
     * message was already shown. For example, new UiMessage(1).run() toasts the literal link hint,
     * new UiMessage(2).run() toasts the panel-block string, and new UiMessage(99).run() shows
     * R.string.somthing exactly as codes 3 to 27 do.
     */
    @Override
    public final void run() {
        // Each message ends a pasted link's download, so its progress closes first.
        DownloadVideosMain.resetProgress();
        // The unused static reads below only force the owning classes to initialize.
        switch (this.COR) {
            // This is the only branch that passes literal text rather than a resource, so its
            // wording stays the same whatever the device language.
            case 1 -> Messages.toast(DownloadVideosMain.activity, "Please Use this url type \"https://www.kuaishou.com/short-video/\"");
            case 2 -> {
                // Both toast branches hand Messages.toast a String, so here the resource id is
                // first resolved through the activity's Resources. The activity serves both as the
                // Context for that lookup and as the toast's target.
                Context context = DownloadVideosMain.activity;
                Messages.toast(context, context.getResources().getString(R.string.somthing_webiste_panele_block));
            }
            // Codes 3 to 6, 14, 27 and the default show the message without reading any config
            // class first.
            case 3 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 4 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 5 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 6 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            // Codes 7 to 12 and 15 to 23 read VideoDownloadConfig before showing the message. Code
            // 13 reads WebsiteConfig and codes 24 to 26 read ServiceConfig. All of them still end
            // in the same Messages.show call.
            case 7 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 8 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 9 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 10 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 11 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 12 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 13 -> {
                int i = WebsiteConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 14 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 15 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 16 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 17 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 18 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 19 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 20 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 21 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 22 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 23 -> {
                int i = VideoDownloadConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 24 -> {
                int i = ServiceConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 25 -> {
                int i = ServiceConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 26 -> {
                int i = ServiceConfig.initTrigger;
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            case 27 -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
            // Zero, negative values and anything above 27 land here, with output identical to
            // codes 3 to 27.
            default -> {
                Activity activity = DownloadVideosMain.activity;
                Messages.show(activity, R.string.somthing);
            }
        }
    }
}
