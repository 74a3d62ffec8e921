/*
 * Polls the loaded page every 2 s for the href of the first without_watermark element, with chrome
 * mode 16 and DownloadValueCallback branch 6.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** TikTok without watermark, method 6. */
public class TikTokDownloadCloudBypassWebview_method_6 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_6() {
        super(16);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        readLinkEvery2s(webView, "javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", 6);
    }
}
