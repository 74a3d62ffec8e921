package app.web;

import android.app.Activity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import extract.ExtractionCallback;
import media.MediaResult;

/** Loads a page and tells its callback what media it found. */
public class PageLoader {
    public final Activity activity;
    public ExtractionCallback callback;

    public PageLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the page off the main thread and collects its video and source elements' http links; the
     * callback hears the one link, the several, or a null list when there are none.
     */
    public void load(String url) {
        new Thread(() -> {
            LinkedHashSet<String> links = new LinkedHashSet<>();
            try {
                for (Element element : Jsoup.connect(url).get().select("video[src], video source[src]")) {
                    String link = element.absUrl("src");
                    if (link.startsWith("http")) {
                        links.add(link);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<MediaResult> list = new ArrayList<>();
            for (String link : links) {
                MediaResult result = new MediaResult();
                result.url = link;
                list.add(result);
            }
            activity.runOnUiThread(() -> callback.onExtractionResult(list.isEmpty() ? null : list, list.size() != 1));
        }).start();
    }
}
