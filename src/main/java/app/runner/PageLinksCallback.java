package app.runner;

import android.webkit.ValueCallback;

import app.webclient.WebViewHolder;
import mx.zalnerio.descargarvideos.tiktok_methods.CloudBypassWebview;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/**
 * Result of a page-link script posted by DispatchRunnable: modes 3 and 5 get the Facebook helper
 * pages' links joined with "@_@", mode 7 the page's http links, mode 11 one link. The first video
 * link found is saved once and the helper page closes.
 */
public final class PageLinksCallback implements ValueCallback<String> {
    public final DispatchRunnable task;
    public final int mode;

    public PageLinksCallback(DispatchRunnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onReceiveValue(String value) {
        if (value == null) {
            return;
        }
        String link = null;
        for (String part : value.replace("\"", "").split("@_@")) {
            if (part.startsWith("http") && (mode == 11 || part.contains(".mp4"))) {
                link = part;
                break;
            }
        }
        if (link == null) {
            return;
        }
        if (mode == 3 || mode == 5) {
            CloudBypassWebview screen = (CloudBypassWebview) ((WebViewHolder) task.context).activity;
            screen.handler.removeCallbacksAndMessages(null);
            if (!screen.downloadStarted) {
                VideoFileSaver.saveVideo(screen, link, "Facebook_" + System.currentTimeMillis(), ".mp4");
                screen.downloadStarted = true;
            }
            screen.closeScreen();
        } else {
            VideoFileSaver.saveVideo(DownloadVideosMain.activity, link, "Allvideo_" + System.currentTimeMillis(), ".mp4");
        }
    }
}
