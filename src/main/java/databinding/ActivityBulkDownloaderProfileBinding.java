/*
 * Inflates activity_bulk_downloader_profile with no parent and keeps its root, the posts
 * RecyclerView and the loading view as fields. They are looked up once in inflate, so the screen
 * reads them without repeated findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** Views of activity_bulk_downloader_profile. */
public final class ActivityBulkDownloaderProfileBinding {
    public final FrameLayout rootView;
    public final RecyclerView postsRecycler;
    public final View loadingView;

    private ActivityBulkDownloaderProfileBinding(FrameLayout rootView, RecyclerView postsRecycler, View loadingView) {
        this.rootView = rootView;
        this.postsRecycler = postsRecycler;
        this.loadingView = loadingView;
    }

    public static ActivityBulkDownloaderProfileBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the root detached, so the caller must set it as
        // the content view itself.
        View root = inflater.inflate(R.layout.activity_bulk_downloader_profile, null, false);
        // The layout's root must be a FrameLayout or this cast throws ClassCastException, and an
        // id missing from the layout leaves its field null.
        return new ActivityBulkDownloaderProfileBinding((FrameLayout) root,
                root.findViewById(R.id.postsRecycler), root.findViewById(R.id.loadingView));
    }
}
