/*
 * Inflates activity_earning_app_webview with no parent and keeps the root frame, the WebView and
 * the progress bar as fields. inflate looks them up once and passes them to the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import mx.zalnerio.descargarvideos.R;

/** Views of activity_earning_app_webview. */
public final class ActivityEarningAppWebviewBinding {
    public final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    private ActivityEarningAppWebviewBinding(FrameLayout rootView, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public static ActivityEarningAppWebviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_earning_app_webview, null, false);
        // The root must be a FrameLayout or the cast throws ClassCastException, and an id the
        // layout lacks leaves that field null.
        return new ActivityEarningAppWebviewBinding((FrameLayout) root, root.findViewById(R.id.webView), root.findViewById(R.id.progressBar));
    }
}
