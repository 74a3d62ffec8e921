/*
 * Defers opening a status entry of InstaFbStatusFragment until run is called, then passes the
 * fragment and view holder to one of two static helpers.
 */
package app.async;

import callback.RunCallback;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import statusview.StatusViewHolder;

public final class FragmentStatusTask implements RunCallback {

    public final int mode;

    public final InstaFbStatusFragment instaFbStatusFragment;
    public final StatusViewHolder dataHolderView;

    /**
     * The argument order picks the mode. Holder first gives mode 1, which opens highlights;
     * fragment first gives mode 0, which opens stories. Swapping the arguments therefore switches
     * the action.
     */
    public FragmentStatusTask(StatusViewHolder dataHolderView, InstaFbStatusFragment instaFbStatusFragment) {

        this.mode = 1;
        this.dataHolderView = dataHolderView;
        this.instaFbStatusFragment = instaFbStatusFragment;
    }

    public FragmentStatusTask(InstaFbStatusFragment instaFbStatusFragment, StatusViewHolder dataHolderView) {

        this.mode = 0;
        this.instaFbStatusFragment = instaFbStatusFragment;
        this.dataHolderView = dataHolderView;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0: {
                InstaFbStatusFragment.openUserStories(instaFbStatusFragment, dataHolderView);
                break;
            }
            // Any mode other than 0 opens highlights.
            case 1:
            default: {
                InstaFbStatusFragment.openUserHighlights(instaFbStatusFragment, dataHolderView);
            }

        }
    }
}
