package holders;

import android.webkit.WebView;

/** The WebView the link extractor loads its pages in. */
public class WebViewHolder {
    public static WebView webView;
}
