/*
 * Once a page has loaded, hands CloudBypassWebview a script that reads the href of the first
 * element with class "without_watermark", with mode 5 passed up to it.
 */
package mx.zalnerio.descargarvideos.activities;

import android.webkit.WebView;

import mx.zalnerio.descargarvideos.tiktok_methods.CloudBypassWebview;

/** TikTok download page. */
public class TikTokDownloadWebview extends CloudBypassWebview {
    public TikTokDownloadWebview() {
        super(5);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        readLinkEvery2s(webView, "javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", 0);
    }
}
