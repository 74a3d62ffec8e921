/*
 * Inflates activity_instagram_bulk_downloader_search with no parent and keeps its root row, search
 * box and users RecyclerView as fields. inflate looks up each view once and hands them to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** Views of activity_instagram_bulk_downloader_search. */
public final class ActivityInstagramBulkDownloaderSearchBinding {
    public final LinearLayout rootView;
    public final SearchView searchView;
    public final RecyclerView usersRecycler;

    private ActivityInstagramBulkDownloaderSearchBinding(LinearLayout rootView, SearchView searchView, RecyclerView usersRecycler) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.usersRecycler = usersRecycler;
    }

    public static ActivityInstagramBulkDownloaderSearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_instagram_bulk_downloader_search, null, false);
        // Needs a LinearLayout root or the cast throws. A missing searchView or usersRecycler id
        // leaves that field null.
        return new ActivityInstagramBulkDownloaderSearchBinding((LinearLayout) root,
                root.findViewById(R.id.searchView), root.findViewById(R.id.usersRecycler));
    }
}
