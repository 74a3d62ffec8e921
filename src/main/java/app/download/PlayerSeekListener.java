/*
 * Seeks the PlayerFragment's media player when the user lets go of the seek bar. Movement during a
 * drag is ignored, so only one seek is issued per touch.
 */
package app.download;

import android.widget.SeekBar;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerFragment fragment;

    public PlayerSeekListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int prog, boolean bool) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seek) {

        // With no player yet, releasing the thumb does nothing. The bar's progress is passed
        // unchanged as the seek position.
        if (this.fragment.mediaPlayer != null) {
            this.fragment.mediaPlayer.seekTo(seek.getProgress());
        }
    }

}
