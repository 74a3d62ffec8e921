package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

import app.runner.DispatchRunnable;
import app.webclient.WebViewHolder;

/** Facebook video, method 1: reads the page links every 2 s until the video link is among them. */
public class FacebookDownloadCloudBypassWebview_method_1 extends CloudBypassWebview {
    public FacebookDownloadCloudBypassWebview_method_1() {
        super(7);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable(new WebViewHolder(this), 20, webView, false), 2000L);
    }
}
