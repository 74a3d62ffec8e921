/*
 * Gives the views of the player layout as fields, found once at inflation: inflate creates the
 * tree detached from parent, and the constructor looks up the surface, seek bar and empty text
 * under its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout fragment_player. */
public final class FragmentPlayerBinding {
    public final LinearLayout root;
    public final SurfaceView surfaceView;
    public final View seekBar;
    public final View emptyText;

    private FragmentPlayerBinding(LinearLayout root) {
        this.root = root;
        this.surfaceView = root.findViewById(R.id.surfaceView);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.emptyText = root.findViewById(R.id.emptyText);
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root to be a LinearLayout; false means the caller adds
        // root to a container itself.
        return new FragmentPlayerBinding((LinearLayout) inflater.inflate(R.layout.fragment_player, parent, false));
    }
}
