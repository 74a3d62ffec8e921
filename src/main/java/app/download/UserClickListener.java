/*
 * Plays a tapped file in a PlayerFragment over the activity, or deletes it. A successful delete
 * posts step 1 and reloads the videos. A failed delete posts step 0 and leaves the list as it was.
 */
package app.download;

import java.io.File;

/** What a row of the saved videos does: play the video, or delete it. */
public final class UserClickListener {

    public final InstaVideoFragment fragment;

    public UserClickListener(InstaVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(File file) {
        PlayerFragment.show(this.fragment.requireActivity(), file.getAbsolutePath());
    }

    public void onDeleteClick(File file) {
        if (file.delete()) {
            this.fragment.requireActivity().runOnUiThread(new FragmentErrorRunnable(this.fragment, 1));
            this.fragment.loadVideos();
        } else {
            this.fragment.requireActivity().runOnUiThread(new FragmentErrorRunnable(this.fragment, 0));
        }
    }
}
