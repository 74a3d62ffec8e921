/*
 * Inflates activity_following_screen, whose root view is itself the list, and exposes that
 * RecyclerView under two names.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_following_screen. */
public final class ActivityFollowingScreenBinding {
    public final RecyclerView root;
    public final RecyclerView followingList;

    private ActivityFollowingScreenBinding(RecyclerView root) {
        this.root = root;
        // root and followingList hold the same object, so a change through either one shows
        // through the other.
        this.followingList = root;
    }

    public static ActivityFollowingScreenBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is anything but a RecyclerView.
        return new ActivityFollowingScreenBinding((RecyclerView) inflater.inflate(R.layout.activity_following_screen, null, false));
    }
}
