package nestedweb;

import android.webkit.WebView;

import app.webclient.WebViewHolder;

/** A screen holder together with the WebView a repeating task reads. */
public class NestedWebViewHolder {
    public final WebViewHolder parent;
    public final WebView webView;

    public NestedWebViewHolder(WebViewHolder parent, WebView webView) {
        this.parent = parent;
        this.webView = webView;
    }
}
