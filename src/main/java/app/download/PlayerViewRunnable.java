/*
 * Shows a player state on PlayerFragment, selected by an action code and posted to the UI thread.
 * It toggles the empty text and the seek bar in opposite directions, or shows the error_occ
 * message.
 */
package app.download;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

public final class PlayerViewRunnable implements Runnable {

    public final int action;
    public final PlayerFragment fragment;

    public PlayerViewRunnable(PlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                VideoFileSaver.showError(this.fragment.requireActivity(),
                        this.fragment.requireActivity().getString(R.string.error_occ));
                break;
            // Code 1 hides the empty text and shows the seek bar, so seeking is possible only in
            // this state.
            case 1:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.GONE);
                ((SeekBar) this.fragment.binding.seekBar).setVisibility(View.VISIBLE);
                break;
            // Code 2 is the reverse: it shows the empty text and hides the seek bar.
            case 2:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.VISIBLE);
                ((SeekBar) this.fragment.binding.seekBar).setVisibility(View.GONE);
                break;
            // Codes 0 and anything outside 1 and 2 show the same error message.
            default:
                VideoFileSaver.showError(this.fragment.requireActivity(), this.fragment.requireActivity().getString(R.string.error_occ));
                break;
        }

    }
}
