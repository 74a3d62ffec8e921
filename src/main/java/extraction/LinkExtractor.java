/*
 * Loads the link in one WebView shared through WebViewHolder, which is created with JavaScript on
 * at the first call and reused afterwards. Each call installs a new MultiWebChromeClient wrapping
 * a request for this URL and listener, so a later call replaces the client of an earlier one.
 */
package extraction;

import android.app.Activity;

import app.webclient.MultiWebChromeClient;
import callbacks.ExtractionCallback;
import extractor.ExtractionListener;
import holders.WebViewHolder;
import requests.ExtractionRequest;

/** Loads a link in the extractor's WebView; its page reports the media through the console. */
public final class LinkExtractor {
    public static void extract(Activity activity, String url, ExtractionListener listener) {
        if (WebViewHolder.webView == null) {
            WebViewHolder.webView = new android.webkit.WebView(activity);
            WebViewHolder.webView.getSettings().setJavaScriptEnabled(true);
        }
        ExtractionCallback callback = new ExtractionCallback(new ExtractionRequest(activity, url, listener));
        WebViewHolder.webView.setWebChromeClient(new MultiWebChromeClient(callback, 19));
        WebViewHolder.webView.loadUrl(url);
    }
}
