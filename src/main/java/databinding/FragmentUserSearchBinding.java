/*
 * Gives the views of the user search layout as fields: inflate creates the tree detached from
 * parent, and the constructor finds the search box and list under its LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import mx.zalnerio.descargarvideos.R;

/** The views of layout fragment_user_search. */
public final class FragmentUserSearchBinding {
    public final LinearLayout root;
    public final SearchView searchView;
    public final View recyclerView;

    private FragmentUserSearchBinding(LinearLayout root) {
        this.root = root;
        this.searchView = root.findViewById(R.id.searchView);
        // recyclerView is a plain View, so callers cast it before setting an adapter.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentUserSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentUserSearchBinding((LinearLayout) inflater.inflate(R.layout.fragment_user_search, parent, false));
    }
}
