/*
 * Like the other without_watermark pollers, reads that element's href every 2 s after the page
 * loads; reads go to DownloadValueCallback branch 7 under chrome mode 17.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** TikTok without watermark, method 7. */
public class TikTokDownloadCloudBypassWebview_method_7 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_7() {
        super(17);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        readLinkEvery2s(webView, "javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", 7);
    }
}
