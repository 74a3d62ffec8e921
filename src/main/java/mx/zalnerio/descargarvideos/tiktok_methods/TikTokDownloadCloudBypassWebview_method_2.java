/*
 * Runs the same without_watermark href poll every 2 s as TikTokDownloadCloudBypassWebview, but
 * under chrome mode 12, with reads going to DownloadValueCallback branch 3.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** TikTok without watermark, method 2. */
public class TikTokDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_2() {
        super(12);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        readLinkEvery2s(webView, "javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", 3);
    }
}
