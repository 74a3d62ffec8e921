package app.fetch;

import androidx.fragment.app.Fragment;

import java.util.List;

/** A fragment that fetches story items in the background (VideoDownloadTask mode 10). */
public class StoryFetcher extends Fragment {
    public static List<Object> getItems(StoryFetcher fetcher) {
        throw new UnsupportedOperationException("C11");
    }
}
