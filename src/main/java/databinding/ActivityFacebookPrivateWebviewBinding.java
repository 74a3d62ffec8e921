/*
 * Inflates activity_facebook_private_webview detached from any parent and keeps its root frame and
 * WebView. The WebView is found once in inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import mx.zalnerio.descargarvideos.R;

/** Views of activity_facebook_private_webview. */
public final class ActivityFacebookPrivateWebviewBinding {
    public final FrameLayout rootView;
    public final WebView webView;

    private ActivityFacebookPrivateWebviewBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static ActivityFacebookPrivateWebviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_facebook_private_webview, null, false);
        // The cast needs a FrameLayout root. If R.id.webView is absent, webView is null and the
        // first use of it throws.
        return new ActivityFacebookPrivateWebviewBinding((FrameLayout) root, root.findViewById(R.id.webView));
    }
}
