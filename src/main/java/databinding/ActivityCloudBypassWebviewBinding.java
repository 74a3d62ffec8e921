/*
 * Inflates activity_cloud_bypass_webview with no parent and finds its progress bar and WebView
 * once, in the constructor. The holding screen then reads them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import mx.zalnerio.descargarvideos.R;

/** Views of R.layout.activity_cloud_bypass_webview. */
public final class ActivityCloudBypassWebviewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final WebView webView;

    private ActivityCloudBypassWebviewBinding(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityCloudBypassWebviewBinding inflate(LayoutInflater inflater) {
        // The returned root is detached, so nothing shows until the caller sets it as the content
        // view.
        return new ActivityCloudBypassWebviewBinding(inflater.inflate(R.layout.activity_cloud_bypass_webview, null, false));
    }
}
