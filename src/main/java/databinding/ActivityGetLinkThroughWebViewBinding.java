/*
 * Inflates activity_get_link_through_web_view with no parent and finds its WebView once, so the
 * screen can show the root and drive the page.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import mx.zalnerio.descargarvideos.R;

/** Views of R.layout.activity_get_link_through_web_view. */
public final class ActivityGetLinkThroughWebViewBinding {
    public final View root;
    public final WebView webView;

    private ActivityGetLinkThroughWebViewBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityGetLinkThroughWebViewBinding inflate(LayoutInflater inflater) {
        // The root is returned detached and must be set as content by the caller.
        return new ActivityGetLinkThroughWebViewBinding(inflater.inflate(R.layout.activity_get_link_through_web_view, null, false));
    }
}
