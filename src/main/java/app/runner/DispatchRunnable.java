/*
 * Runs one of several scraping steps on a WebView, chosen by the integer type set at construction.
 * Each case casts context and argument to the types it expects. It then either runs a JavaScript
 * snippet whose result goes to a DownloadValueCallback or PageLinksCallback built with this
 * runnable and a mode number, or posts a WebViewTask. Cases 20, 21 and 23 re-post this same
 * runnable after 2000 ms, so each run schedules the next one; cases 22, 24 and 25 run once.
 */
package app.runner;

import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import app.webclient.WebViewHolder;

import mx.zalnerio.descargarvideos.activities.DownloadValueCallback;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import mx.zalnerio.descargarvideos.tiktok_methods.WebViewDownloadTesting;

import nestedweb.NestedWebViewHolder;

import webtasks.WebViewTask;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * A WebView in cases 20, 21, 22, 24 and 25 but a Handler in case 23; a mismatched object fails
     * with ClassCastException, which run() passes on.
     */
    public Object argument;
    /**
     * A NestedWebViewHolder in case 23 and a WebViewHolder in cases 20, 21 and 25; cases 22 and 24
     * never read it.
     */
    public final Object context;


    /**
     * Takes context first, unlike the other constructor; both fill the same three fields.
     */
    public DispatchRunnable(Object context, int type, Object argument, boolean dummy) {
        this.type = type;
        this.context = context;
        this.argument = argument;
    }

    public DispatchRunnable(int type, Object argument, Object context) {
        this.type = type;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 23: {
                    NestedWebViewHolder holder = (NestedWebViewHolder) context;
                    Log.e(((TikTokDownloadCloudBypassWebview_method_4) holder.parent.activity).tag, "binding.progressBar reciveing data executed 1");
                    // Mode 5 and the handler go to the callback, which receives the href of the
                    // first element with class without_watermark.
                    DownloadValueCallback callback = new DownloadValueCallback(5, this, (Handler) argument);

                    holder.webView.evaluateJavascript("javascript:document.getElementsByClassName('without_watermark')[0].getAttribute('href')", callback);
                    Handler handler = (Handler) argument;
                    // Reposts itself on the same Handler, so the lookup repeats every two seconds
                    // whatever the callback receives.
                    handler.postDelayed(this, 2000);
                    return;
                }

                case 22: {

                    WebView webView = (WebView) argument;
                    // Keeps only hrefs starting with http; String() turns a missing href into
                    // "null", which the check drops. slice(0, -3) cuts the trailing separator:
                    // links a and b give "a@_@b@_@", then "a@_@b"; no links give an empty string.
                    webView.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {" +
                                    "   var href = String(aaa[i].getAttribute('href')); " +
                                    "   if (href.startsWith('http')) {" +
                                    "       text += href + '@_@';" +
                                    "   }" +
                            "}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            new PageLinksCallback(this, 7));

                    return;
                }

                case 25: {
                    WebViewDownloadTesting screen = (WebViewDownloadTesting) ((WebViewHolder) context).activity;
                    // Hands the WebView to a WebViewTask of type 10 on the activity's UI thread
                    // rather than using it here.
                    screen.runOnUiThread(new WebViewTask(10, this, (WebView) argument));
                    return;
                }

                case 21: {
                    WebViewHolder holder = (WebViewHolder) context;
                    Log.e(((FacebookDownloadCloudBypassWebview_method_3) holder.activity).tag, "binding.progressBar reciveing data executed 1");
                    WebView webView = (WebView) argument;
                    // Same join as case 22 but unfiltered, so an anchor without href adds the text
                    // null; results go to mode 5, then the activity's handler repeats this every
                    // 2000 ms.
                    webView.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            new PageLinksCallback(this, 5));
                    ((FacebookDownloadCloudBypassWebview_method_3) holder.activity).handler.postDelayed(this, 2000);
                    return;
                }

                case 24: {

                    WebView webView = (WebView) argument;
                    // Returns the first href containing the given download host, or null when none
                    // matches, to mode 11.
                    webView.evaluateJavascript("(function() {" +
                            "    var anchors = document.getElementsByTagName('a');" +
                            "    var urls = [];" +
                            "    for (var i = 0; i < anchors.length; i++) {" +
                            "        var href = anchors[i].getAttribute('href');" +
                            "        if (href && href.includes('dl.tiktokio.com')) {" +
                            "            urls.push(href);" +
                            "        }" +
                            "    }" +
                            "    return urls.length > 0 ? urls[0] : null;" +
                            "})();", new PageLinksCallback(this, 11));

                    return;
                }

                case 20: {
                    WebViewHolder holder = (WebViewHolder) context;
                    Log.e(((FacebookDownloadCloudBypassWebview_method_1) holder.activity).tag, "binding.progressBar reciveing data executed 1");
                    final WebView webView = (WebView) argument;
                    // Same unfiltered join as case 21, with mode 3 and the handler of a different
                    // screen class driving the repeat.
                    webView.evaluateJavascript(
                            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                            new PageLinksCallback(this, 3));
                    ((FacebookDownloadCloudBypassWebview_method_1) holder.activity).handler.postDelayed(this, 2000);
                    return;
                }

            }
        } catch (Throwable undeclared) {
            // Passes any throwable on as is; a type matching no case returns without doing
            // anything.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unwrapped;
        // the RuntimeException return type only lets callers write throw, and the method never
        // returns normally.
        throw (T) thrown;
    }
}
