/*
 * Gives the views of the saved-status layout as fields: inflate creates the tree detached from
 * parent, and the constructor finds the refresh view, empty text and list under its RelativeLayout
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout fragment_saved_status. */
public final class FragmentSavedStatusBinding {
    public final RelativeLayout root;
    public final View swipeRefresh;
    public final View emptyText;
    public final View storiesRecyclerView;

    private FragmentSavedStatusBinding(RelativeLayout root) {
        this.root = root;
        // These three are typed as plain View, so callers cast them to use their list or refresh
        // methods; a missing id gives null.
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.storiesRecyclerView = root.findViewById(R.id.storiesRecyclerView);
    }

    public static FragmentSavedStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentSavedStatusBinding((RelativeLayout) inflater.inflate(R.layout.fragment_saved_status, parent, false));
    }
}
