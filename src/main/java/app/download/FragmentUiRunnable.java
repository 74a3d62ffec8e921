/*
 * Runs one UI change on SavedStatusFragment, selected by an action code, when posted with
 * runOnUiThread from StatusLoader's background scan. It only shows the error text or toggles the
 * empty-list text.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

public final class FragmentUiRunnable implements Runnable {

    public final int action;
    public final SavedStatusFragment fragment;

    public FragmentUiRunnable(SavedStatusFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (this.action) {
            // Codes 0 and default show the same error_occ message. StatusLoader posts code 3,
            // which has no case of its own, so it reaches the default.
            case 0:
                VideoFileSaver.showError(this.fragment.requireActivity(),
                        this.fragment.requireActivity().getString(R.string.error_occ));
                break;
            case 1:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.GONE);
                break;
            case 2:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.VISIBLE);
                break;
            default:
                VideoFileSaver.showError(this.fragment.requireActivity(),
                        this.fragment.requireActivity().getString(R.string.error_occ));
                break;
        }

    }
}
