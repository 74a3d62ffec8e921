package app.fetch;

import androidx.fragment.app.Fragment;

import java.util.List;

/** A fragment that fetches Snapchat items in the background (VideoDownloadTask mode 9). */
public class SnapFetcher extends Fragment {
    public static List<Object> getItems(SnapFetcher fetcher) {
        throw new UnsupportedOperationException("C11");
    }
}
