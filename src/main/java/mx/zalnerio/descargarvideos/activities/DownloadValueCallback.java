/*
 * Turns the string that a WebView hands back into a saved video on the download screens. Branches
 * 0 to 7 each reach their activity through the holder and log the value. When the value holds a
 * link, they cancel the work queued on the Handler target, save the link once as an .mp4 named
 * with the current time, and close the screen. Branch 1 only cancels the queued work, and branch 4
 * first picks a link out of a delimited list. The downloadStarted flag on each activity stops a
 * repeated callback from saving twice. The default branch saves nothing and instead schedules a
 * follow-up task on the testing screen.
 */
package mx.zalnerio.descargarvideos.activities;

import app.ui.Messages;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;

import nestedweb.NestedWebViewHolder;
import mx.zalnerio.descargarvideos.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import mx.zalnerio.descargarvideos.tiktok_methods.WebViewDownloadTesting;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import app.runner.CallbackHolder;
import app.runner.DispatchRunnable;
import app.webclient.WebViewHolder;

// Receives JavaScript results from the download screens; branch selects which screen the result belongs to.
public final class DownloadValueCallback implements android.webkit.ValueCallback {

    /**
     * The types of holder and target depend on branch. Branches 0 to 4, 6 and 7 expect a
     * CallbackHolder, branch 5 a DispatchRunnable, and the default a WebViewHolder. Target is a Handler
     * in branches 0 to 7 and a WebView in the default.
     */
    public final Object holder;
    public final Object target;
    /**
     * In branches 0 to 7, a holder or activity that does not match the branch's expected type
     * throws ClassCastException, which is not caught here.
     */
    public final int branch;

    /**
     * The argument order is type, holder, target; nothing is checked here, so a wrong pairing only
     * fails when a value arrives.
     */
    public DownloadValueCallback(int type, Object holder, Object target) {
        this.branch = type;
        this.holder  = holder;
        this.target  = target;
    }

    /**
     * Every branch casts the raw value to String, so a result of any other type throws before any
     * further work.
     */
    @Override
    public final void onReceiveValue(Object value) {
        switch (this.branch) {
            case 0: {
                // A null value, or a string without http, is logged and then ignored, and the work
                // queued on the handler stays in place.
                final String value2 = (String) value;
                // The activity is found through the CallbackHolder's owner, a WebViewHolder, whose
                // activity field is cast to this branch's screen type; the same chain is cast
                // again below.
                Messages.logError("binding.progressBar reciveing data download ", value2, ((TikTokDownloadWebview) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                // contains is a substring test, so any value holding the letters http anywhere
                // passes, not only one that begins with a link.
                if (value2 != null && value2.contains("http")) {
                    final TikTokDownloadWebview webview = (TikTokDownloadWebview) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    // Once a link is found, removing callbacks and messages with a null token
                    // clears everything still queued on the handler, so nothing posted earlier
                    // runs after this.
                    Log.e(webview.tag, "binding.progressBar reciveing data http ".concat(value2));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    // The flag guards against a second save if the callback fires again before the
                    // screen is gone; the screen is finished either way.
                    if (!webview.downloadStarted) {
                        // The name is the prefix followed by the millisecond clock, so a clock of
                        // 123456 gives the prefix then 123456, with .mp4 passed as the separate
                        // extension argument.
                        VideoFileSaver.saveVideo(webview, value2, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview.downloadStarted = true;
                    }
                    // Branch 0 ends its activity with finish, while branches 2, 3, 5, 6 and 7 call
                    // the activity's own closeScreen.
                    webview.finish();
                }
                return;
            }
            case 1: {
                final String value3 = (String) value;
                Messages.logError("binding.progressBar reciveing data download ", value3, ((FacebookDownloadCloudBypassWebview_method_2) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                if (value3 != null && value3.contains("http")) {
                    final FacebookDownloadCloudBypassWebview_method_2 webview_method_2 = (FacebookDownloadCloudBypassWebview_method_2) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    // Unlike the other branches, this one only cancels the handler's queued work
                    // when it finds a link; it neither saves a file nor closes the screen.
                    Log.e(webview_method_2.tag, "binding.progressBar reciveing data http ".concat(value3));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                }
                return;
            }
            case 2: {
                final String value4 = (String) value;
                Messages.logError("binding.progressBar reciveing data download ", value4, ((TikTokDownloadCloudBypassWebview) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                if (value4 != null && value4.contains("http")) {
                    final TikTokDownloadCloudBypassWebview webview2 = (TikTokDownloadCloudBypassWebview) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    android.util.Log.e(webview2.tag, "binding.progressBar reciveing data http ".concat(value4));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    if (!webview2.downloadStarted) {
                        VideoFileSaver.saveVideo(webview2, value4, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview2.downloadStarted = true;
                    }
                    webview2.closeScreen();
                }
                return;
            }
            case 3: {
                final String value5 = (String) value;
                Messages.logError("binding.progressBar reciveing data download ", value5, ((TikTokDownloadCloudBypassWebview_method_2) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                if (value5 != null && value5.contains("http")) {
                    final TikTokDownloadCloudBypassWebview_method_2 webview3 = (TikTokDownloadCloudBypassWebview_method_2) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    android.util.Log.e(webview3.tag, "binding.progressBar reciveing data http ".concat(value5));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    if (!webview3.downloadStarted) {
                        VideoFileSaver.saveVideo(webview3, value5, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview3.downloadStarted = true;
                    }
                    webview3.closeScreen();
                }
                return;
            }
            case 4: {
                final String value6 = (String) value;
                android.util.Log.e(((TikTokDownloadCloudBypassWebview_method_3) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag, "binding.progressBar reciveing data download " + value6);
                // The value is treated as a list joined by @_@, so a@_@b splits into the two parts
                // a and b, and each part is tested on its own.
                final String[] array = value6.split("@_@");
                int i = array.length;
                int n = 0;
                final ArrayList list = new ArrayList();
                // Keep only links that point to the video download
                while (n < i) {
                    final String s2 = array[n];
                    // A part is kept only if it starts with http and contains one of two marker
                    // substrings; matches keep their original order.
                    if (s2.startsWith("http") && (s2.contains("muscdn.app") || s2.contains("dl?url"))) {
                        android.util.Log.d("HTML vid", s2);
                        list.add(s2 + "");
                    }
                    n++;
                }
                ((Handler) this.target).removeCallbacksAndMessages(null);
                // The handler is cleared even when no part matched, so in that case nothing is
                // saved, the screen stays open, and the queued work is still gone.
                final TikTokDownloadCloudBypassWebview_method_3 webview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                // Only the first matching link is saved, and the screen closes only when this
                // branch saves; a later callback after a save skips both.
                if (!webview_method_3.downloadStarted && list.size() > 0) {
                    VideoFileSaver.saveVideo(webview_method_3, (String) list.get(0), "Tiktok_" + System.currentTimeMillis(), ".mp4");

                    webview_method_3.downloadStarted = true;
                    webview_method_3.closeScreen();
                }
                return;
            }
            case 5: {
                String value7 = (String) value;
                // This branch reaches the activity through DispatchRunnable, then NestedWebViewHolder,
                // then its parent WebViewHolder.
                Messages.logError("binding.progressBar reciveing data download ", value7, ((TikTokDownloadCloudBypassWebview_method_4) ((NestedWebViewHolder) ((DispatchRunnable) this.holder).context).parent.activity).tag);
                if (value7 != null && value7.contains("http")) {
                    final WebViewHolder context = ((NestedWebViewHolder) ((DispatchRunnable) this.holder).context).parent;
                    Log.e(((TikTokDownloadCloudBypassWebview_method_4) context.activity).tag, "binding.progressBar reciveing data http ".concat(value7));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_4 webview_method_4 = (TikTokDownloadCloudBypassWebview_method_4) context.activity;
                    if (!webview_method_4.downloadStarted) {
                        VideoFileSaver.saveVideo(webview_method_4, value7, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview_method_4.downloadStarted = true;
                    }
                    webview_method_4.closeScreen();
                }
                return;
            }
            case 6: {
                final String value8 = (String) value;
                Messages.logError("binding.progressBar reciveing data download ", value8, ((TikTokDownloadCloudBypassWebview_method_6) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                if (value8 != null && value8.contains("http")) {
                    final TikTokDownloadCloudBypassWebview_method_6 webview_method_5 = (TikTokDownloadCloudBypassWebview_method_6) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    android.util.Log.e(webview_method_5.tag, "binding.progressBar reciveing data http ".concat(value8));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    if (!webview_method_5.downloadStarted) {
                        VideoFileSaver.saveVideo(webview_method_5, value8, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview_method_5.downloadStarted = true;
                    }
                    webview_method_5.closeScreen();
                }
                return;
            }
            case 7: {
                final String value9 = (String) value;
                Messages.logError("binding.progressBar reciveing data download ", value9, ((TikTokDownloadCloudBypassWebview_method_7) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity).tag);
                if (value9 != null && value9.contains("http")) {
                    final TikTokDownloadCloudBypassWebview_method_7 webview_method_6 = (TikTokDownloadCloudBypassWebview_method_7) ((WebViewHolder) ((CallbackHolder) this.holder).owner).activity;
                    android.util.Log.e(webview_method_6.tag, "binding.progressBar reciveing data http ".concat(value9));
                    ((Handler) this.target).removeCallbacksAndMessages(null);
                    if (!webview_method_6.downloadStarted) {
                        VideoFileSaver.saveVideo(webview_method_6, value9, "Tiktok_" + System.currentTimeMillis(), ".mp4");

                        webview_method_6.downloadStarted = true;
                    }
                    webview_method_6.closeScreen();
                }
                return;
            }
            default: {
                // The value here is only logged. A DispatchRunnable with code 25 is posted to the
                // WebViewDownloadTesting handler after 3000 ms. Any exception, including a failed
                // cast, is printed and not rethrown.
                final WebViewHolder webViewHolder = (WebViewHolder) this.holder;
                final String s = (String) value;
                final WebView webView = (WebView) this.target;
                // Unlike branches 0 to 7, this branch has no null check; string concatenation
                // turns a null value into the text null.
                Log.e("workkkk0", "binding!!.progressBar reciveing data1 " + s);
                // The holder and the WebView go into the new DispatchRunnable unchanged, with code
                // 25 and false passed to its constructor.
                try {
                    ((WebViewDownloadTesting) webViewHolder.activity).handler.postDelayed(new DispatchRunnable(webViewHolder, 25, webView, false), 3000L);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
