/*
 * Inflates activity_instagram_login with no parent and finds its WebView once, so the login screen
 * reads it as a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import mx.zalnerio.descargarvideos.R;

/** The views of activity_instagram_login. */
public final class ActivityInstagramLoginBinding {
    public final View root;
    public final WebView webView;

    private ActivityInstagramLoginBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityInstagramLoginBinding inflate(LayoutInflater inflater) {
        // The root is returned detached for the caller to set as content.
        return new ActivityInstagramLoginBinding(inflater.inflate(R.layout.activity_instagram_login, null, false));
    }
}
