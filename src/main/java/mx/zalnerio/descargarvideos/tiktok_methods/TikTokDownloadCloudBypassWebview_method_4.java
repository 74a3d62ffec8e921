/*
 * Two seconds after each page load, DispatchRunnable mode 23 gets the screen and its WebView,
 * wrapped together, plus the screen's handler.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

import app.runner.DispatchRunnable;
import app.webclient.WebViewHolder;
import nestedweb.NestedWebViewHolder;

/** TikTok without watermark, method 4: reads the page's without-watermark link every 2 s. */
public class TikTokDownloadCloudBypassWebview_method_4 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_4() {
        super(14);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        // Drops any run queued by an earlier page load, so only one stays pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable(new NestedWebViewHolder(new WebViewHolder(this), webView), 23, handler, false), 2000L);
    }
}
