/*
 * Polls the loaded page every 2 s for the href of its first without_watermark element and hands
 * each read to DownloadValueCallback branch 2.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** TikTok without watermark. */
public class TikTokDownloadCloudBypassWebview extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview() {
        super(11);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        readLinkEvery2s(webView, "javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", 2);
    }
}
