package mx.zalnerio.descargarvideos.tiktok_methods;

import android.webkit.WebView;

/** Facebook video, method 2. */
public class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {
    public FacebookDownloadCloudBypassWebview_method_2() {
        super(8);
    }

    @Override
    protected void onPageLoaded(WebView webView) {
        throw new UnsupportedOperationException("C5");
    }
}
