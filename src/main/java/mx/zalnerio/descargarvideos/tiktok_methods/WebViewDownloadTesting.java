package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** Test page for the download scripts. */
public class WebViewDownloadTesting extends CloudBypassWebview {
    public WebViewDownloadTesting() {
        super(18);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        throw new UnsupportedOperationException("C5");
    }
}
