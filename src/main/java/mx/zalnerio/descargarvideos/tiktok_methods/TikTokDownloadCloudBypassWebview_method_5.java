/*
 * Lets the page's own download button supply the file, saved once as Tiktok_<millis>.mp4, after
 * which the screen closes.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** TikTok without watermark, method 5. */
public class TikTokDownloadCloudBypassWebview_method_5 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_5() {
        super(15);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        saveWhatThePageDownloads(webView, "Tiktok_");
    }
}
