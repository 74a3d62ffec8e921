/*
 * Inflates activity_tik_tok_webview with no parent and finds its WebView, progress bar and
 * floating action button once in the constructor. The screen then uses all three as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.zalnerio.descargarvideos.R;

/** Views of R.layout.activity_tik_tok_webview. */
public final class ActivityTikTokWebviewBinding {
    public final View root;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final FloatingActionButton fab;

    private ActivityTikTokWebviewBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
        this.progressBar = root.findViewById(R.id.progressBar);
        // The fab field is typed FloatingActionButton, so a view of another type under R.id.fab
        // throws ClassCastException here.
        this.fab = root.findViewById(R.id.fab);
    }

    public static ActivityTikTokWebviewBinding inflate(LayoutInflater inflater) {
        return new ActivityTikTokWebviewBinding(inflater.inflate(R.layout.activity_tik_tok_webview, null, false));
    }
}
