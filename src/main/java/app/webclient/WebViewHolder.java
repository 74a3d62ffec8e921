package app.webclient;

/** Holds the screen whose WebView a posted task works on. */
public class WebViewHolder {
    public final Object activity;

    public WebViewHolder(Object activity) {
        this.activity = activity;
    }
}
