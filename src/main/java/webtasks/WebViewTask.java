/*
 * Runs the testing page's link-reading step again on the UI thread. run casts the
 * DispatchRunnable's context to WebViewHolder and that holder's activity to
 * WebViewDownloadTesting, then calls onPageLoaded with the WebView held here.
 */
package webtasks;

import android.webkit.WebView;

import app.runner.DispatchRunnable;
import app.webclient.WebViewHolder;
import mx.zalnerio.descargarvideos.tiktok_methods.WebViewDownloadTesting;

/** Runs the test page's script again on the UI thread. */
public final class WebViewTask implements Runnable {
    public final int mode;
    public final DispatchRunnable task;
    public final WebView webView;

    public WebViewTask(int mode, DispatchRunnable task, WebView webView) {
        this.mode = mode;
        this.task = task;
        this.webView = webView;
    }

    @Override
    public void run() {
        ((WebViewDownloadTesting) ((WebViewHolder) task.context).activity).onPageLoaded(webView);
    }
}
