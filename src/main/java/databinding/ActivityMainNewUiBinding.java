package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_main_new_ui. */
public final class ActivityMainNewUiBinding {
    public final LinearLayout root;
    public final View premiumBanner;
    public final WebView webView;

    private ActivityMainNewUiBinding(LinearLayout root) {
        this.root = root;
        this.premiumBanner = root.findViewById(R.id.premiumBanner);
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityMainNewUiBinding inflate(LayoutInflater inflater) {
        return new ActivityMainNewUiBinding((LinearLayout) inflater.inflate(R.layout.activity_main_new_ui, null, false));
    }
}
