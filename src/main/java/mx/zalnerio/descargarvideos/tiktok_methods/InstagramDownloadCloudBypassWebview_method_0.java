/*
 * Lets the page's own download button supply the file, saves it once as Instagram_<millis>.mp4,
 * and then closes the screen.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** Instagram, method 0. */
public class InstagramDownloadCloudBypassWebview_method_0 extends CloudBypassWebview {
    public InstagramDownloadCloudBypassWebview_method_0() {
        super(10);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        saveWhatThePageDownloads(webView, "Instagram_");
    }
}
