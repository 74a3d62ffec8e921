/*
 * newInstance stores the path in the arguments, and show adds the fragment over
 * android.R.id.content on the back stack. onCreateView creates, prepares and starts the
 * MediaPlayer at once. The surface callbacks attach or detach its display as the SurfaceView's
 * surface comes and goes, and onDestroyView releases the player. mediaPlayer is null after a
 * failure or a release, and each callback checks for that.
 */
package app.download;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import databinding.FragmentPlayerBinding;

/** Plays one saved video (argument "path") with a seek bar. */
public class PlayerFragment extends Fragment implements SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer;
    public FragmentPlayerBinding binding;

    /** Plays path over the activity's screen; back returns to it. */
    public static void show(FragmentActivity activity, String path) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, newInstance(path))
                .addToBackStack(null)
                .commit();
    }

    public static PlayerFragment newInstance(String path) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayerBinding.inflate(inflater, container);
        ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(new PlayerSeekListener(this));
        binding.surfaceView.getHolder().addCallback(this);
        String path = getArguments() == null ? null : getArguments().getString("path");
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous and blocks the UI thread until the file is ready. The seek
            // bar's maximum is then the duration in milliseconds.
            mediaPlayer.prepare();
            ((SeekBar) binding.seekBar).setMax(mediaPlayer.getDuration());
            mediaPlayer.start();
            // Playback starts before any display is set, because the surface is created after this
            // method. surfaceCreated attaches the display later.
            requireActivity().runOnUiThread(new PlayerViewRunnable(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the player is dropped so the surface and destroy callbacks skip it.
            // View steps 2 and then 0 are run, in that order.
            mediaPlayer = null;
            requireActivity().runOnUiThread(new PlayerViewRunnable(this, 2));
            requireActivity().runOnUiThread(new PlayerViewRunnable(this, 0));
        }
        return binding.root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // The field is nulled after release, so a later surfaceDestroyed never touches a
            // released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
