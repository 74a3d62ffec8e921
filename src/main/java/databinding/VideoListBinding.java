/*
 * Gives the views of layout video_list as fields: inflate creates the tree detached from parent,
 * and the constructor finds the refresh view, empty text and list under its RelativeLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout video_list. */
public final class VideoListBinding {
    public final RelativeLayout root;
    public final View swipeRefresh;
    public final View emptyText;
    public final View recyclerView;

    private VideoListBinding(RelativeLayout root) {
        this.root = root;
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout's root must be a RelativeLayout, or the cast throws.
        return new VideoListBinding((RelativeLayout) inflater.inflate(R.layout.video_list, parent, false));
    }
}
