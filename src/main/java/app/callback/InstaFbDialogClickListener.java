/*
 * Handles a dialog click for one media item of an InstaFbStatusFragment. The mode is set only by
 * which constructor is used, never passed in. Mode 0 runs saveStoryItem and mode 1 runs
 * closeItemOptions; each gets the item, the fragment, the dialog and the pressed button index.
 */
package app.callback;

import android.content.DialogInterface;

import items.MediaItem;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;

public final class InstaFbDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs
    public final int mode;
    public final MediaItem item;
    public final InstaFbStatusFragment fragment;

    /**
     * The item-first argument order selects mode 0, the save action.
     */
    public InstaFbDialogClickListener(MediaItem mediaItem, InstaFbStatusFragment instaFbStatusFragment) {
        this.mode = 0;
        this.item = mediaItem;
        this.fragment = instaFbStatusFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                InstaFbStatusFragment.saveStoryItem(this.item, this.fragment, dialogInterface, which);
                return;
            default:
                InstaFbStatusFragment.closeItemOptions(this.item, this.fragment, dialogInterface, which);
                return;
        }
    }

    /**
     * The fragment-first argument order selects mode 1, the close-options action, so swapping the
     * two arguments changes what the button does.
     */
    public InstaFbDialogClickListener(InstaFbStatusFragment instaFbStatusFragment, MediaItem mediaItem) {
        this.mode = 1;
        this.fragment = instaFbStatusFragment;
        this.item = mediaItem;
    }
}
