/*
 * Reads all of the page's links once per page load, with no polling, and hands them as one string
 * to DownloadValueCallback branch 4.
 */
package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

import app.runner.CallbackHolder;
import app.webclient.WebViewHolder;
import mx.zalnerio.descargarvideos.activities.DownloadValueCallback;

/** TikTok without watermark, method 3: saves the first download link among the page links. */
public class TikTokDownloadCloudBypassWebview_method_3 extends CloudBypassWebview {
    public TikTokDownloadCloudBypassWebview_method_3() {
        super(13);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        // Links a and b build "a@_@b@_@", which is cut to "a@_@b"; an anchor without href adds
        // null, and a page with no links gives an empty string.
        webView.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                new DownloadValueCallback(4, new CallbackHolder(new WebViewHolder(this)), handler));
    }
}
