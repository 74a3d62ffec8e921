/*
 * Routes the button clicks of an InstaFbStatusFragment to its static handlers by the mode fixed at
 * construction. Each handler receives the fragment and the clicked view.
 */
package app.callback;

import android.view.View;

import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;

public final class InstaFbClickListener implements View.OnClickListener {
    // Selects which fragment button this listener handles
    public final int mode;
    public final InstaFbStatusFragment fragment;

    public InstaFbClickListener(InstaFbStatusFragment instaFbStatusFragment, int mode) {
        this.mode = mode;
        this.fragment = instaFbStatusFragment;
    }

    /**
     * Modes 0 to 5 each have their own handler, so a button wired with the wrong mode runs another
     * button's action without any error.
     */
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InstaFbStatusFragment.onInstagramStoriesClick(this.fragment, view);
                return;
            case 1:
                InstaFbStatusFragment.onFacebookStoriesClick(this.fragment, view);
                return;
            case 2:
                InstaFbStatusFragment.onInstagramLoginClick(this.fragment, view);
                return;
            case 3:
                InstaFbStatusFragment.onFacebookLoginClick(this.fragment, view);
                return;
            case 4:
                InstaFbStatusFragment.onMyHighlightsClick(this.fragment, view);
                return;
            case 5:
                InstaFbStatusFragment.onClearSearchClick(this.fragment, view);
                return;
            // Mode 6, any higher mode and negatives all go to onHideHighlightsClick.
            default:
                InstaFbStatusFragment.onHideHighlightsClick(this.fragment, view);
                return;
        }
    }
}
