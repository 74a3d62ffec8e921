package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

import app.webclient.WebViewHolder;
import mx.zalnerio.descargarvideos.activities.DownloadValueCallback;

/** Test page for the download scripts. */
public class WebViewDownloadTesting extends CloudBypassWebview {
    public WebViewDownloadTesting() {
        super(18);
    }

    /** Reads the page's links; the result is logged and the read runs again 3 s later (DownloadValueCallback's default branch). */
    @Override
    public void onPageLoaded(WebView webView) {
        webView.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                new DownloadValueCallback(-1, new WebViewHolder(this), webView));
    }
}
