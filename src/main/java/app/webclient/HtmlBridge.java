package app.webclient;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.zalnerio.descargarvideos.extraFeatures.TikTokWebview;

public final class HtmlBridge {
    public final TikTokWebview webview;

    public HtmlBridge(TikTokWebview c) {
        webview = c;
    }

    /**
     * Receives the page HTML and shows the floating action button whenever it changes
     */
    @JavascriptInterface
    public void showHTML(String currentURL, String html) {

        if (!html.equals(webview.lastHtml)) {
            // Bridge calls come on the WebView's own thread; views change on the main thread.
            webview.runOnUiThread(() -> ((FloatingActionButton) webview.binding.fab).setVisibility(View.VISIBLE));
            webview.lastHtml = html;
            System.out.println("myhtml URL is =" + currentURL);
            System.out.println("myhtml res =".concat(html));
        }

    }

}
