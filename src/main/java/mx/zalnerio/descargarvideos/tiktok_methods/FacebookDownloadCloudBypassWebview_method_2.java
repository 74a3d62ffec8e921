/*
 * Once the page has loaded, it is polled every 2 s for the source of its first video element.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** Facebook video, method 2. */
public class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    public FacebookDownloadCloudBypassWebview_method_2() {
        super(8);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        // The script yields null while the page has no video tag.
        readLinkEvery2s(webView, "(function() { var v = document.getElementsByTagName('video'); return v.length > 0 ? v[0].src : null; })();", 1);
    }
}
