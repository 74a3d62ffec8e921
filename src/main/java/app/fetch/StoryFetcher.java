package app.fetch;

import java.util.List;

/** A fragment that fetches story items in the background (VideoDownloadTask mode 10); as SnapFetcher. */
public class StoryFetcher extends SnapFetcher {
    public static List<Object> getItems(StoryFetcher fetcher) {
        return SnapFetcher.getItems(fetcher);
    }
}
