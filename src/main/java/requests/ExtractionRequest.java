package requests;

import android.app.Activity;

import extractor.ExtractionListener;

/** What a link extraction was asked: the screen, the link and who hears the result. */
public class ExtractionRequest {
    public final Activity activity;
    public final String url;
    public final ExtractionListener listener;

    public ExtractionRequest(Activity activity, String url, ExtractionListener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;
    }
}
