/*
 * Gives the views of layout fragment_insta_fb_status as fields, each found once when the layout is
 * inflated. inflate builds the view tree without attaching it to parent, and the private
 * constructor looks up the button bar, search view, progress and loading views and the three lists
 * under its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** The views of layout fragment_insta_fb_status. */
public final class FragmentInstaFbStatusBinding {
    public final LinearLayout root;
    public final LinearLayout buttonBar;
    public final SearchView searchView;
    public final View progressView;
    public final RecyclerView storiesList;
    public final View loadingView;
    public final RecyclerView highlightsRecycler;
    public final RecyclerView fbUsersList;

    /**
     * A lookup finds nothing and returns null when the layout has no view with that id, and the
     * field stays null without failing here.
     */
    private FragmentInstaFbStatusBinding(LinearLayout root) {
        this.root = root;
        this.buttonBar = root.findViewById(R.id.buttonBar);
        this.searchView = root.findViewById(R.id.searchView);
        this.progressView = root.findViewById(R.id.progressView);
        this.storiesList = root.findViewById(R.id.storiesList);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.highlightsRecycler = root.findViewById(R.id.highlightsRecycler);
        this.fbUsersList = root.findViewById(R.id.fbUsersList);
    }

    public static FragmentInstaFbStatusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout's root must be a LinearLayout or the cast throws ClassCastException; false
        // leaves adding root to a container to the caller, while parent still supplies its layout
        // parameters.
        return new FragmentInstaFbStatusBinding((LinearLayout) inflater.inflate(R.layout.fragment_insta_fb_status, parent, false));
    }
}
