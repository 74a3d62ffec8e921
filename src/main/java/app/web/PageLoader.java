package app.web;

import android.app.Activity;

import extract.ExtractionCallback;

/** Loads a page and tells its callback what media it found. */
public class PageLoader {
    public final Activity activity;
    public ExtractionCallback callback;

    public PageLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(String url) {
        throw new UnsupportedOperationException("C5");
    }
}
