/*
 * All three entry points act on the fragment's items list. run() refills it on whatever thread
 * runs the action, then posts a FragmentErrorRunnable to the UI thread with 3 for an empty list or
 * 2 otherwise. onRefresh replaces the list and asks the fragment to load again. A RESULT_OK result
 * posts step 1.
 */
package app.download;

import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.rxjava3.functions.Action;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Serves InstaVideoFragment as activity-result callback, background load of the saved videos (the
 * public Downloads folder, newest first) and refresh listener.
 */
public final class InstaVideoLoader implements ActivityResultCallback<ActivityResult>, Action, SwipeRefreshLayout.OnRefreshListener {

    public final InstaVideoFragment fragment;

    public InstaVideoLoader(InstaVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. Any other result, such as a cancel, does nothing.
        if (result.getResultCode() == -1) {
            this.fragment.requireActivity().runOnUiThread(new FragmentErrorRunnable(this.fragment, 1));
        }
    }

    @Override
    public void onRefresh() {
        this.fragment.items = new ArrayList<>();
        this.fragment.loadVideos();
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public void run() {
        InstaVideoFragment videoFragment = this.fragment;
        try {
            videoFragment.items = new ArrayList<>();
            File[] listFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
            // Sorting is skipped for a null or single-entry listing. listFiles returns null when
            // the folder is missing or unreadable.
            if (listFiles != null && listFiles.length > 1) {
                Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            }
            if (listFiles != null) {
                for (File file : listFiles) {
                    String path = file.getAbsolutePath();
                    // Only the path's suffix decides, and the match is case-sensitive, so ".MP4"
                    // files are left out.
                    if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".webm")) {
                        videoFragment.items.add(file);
                    }
                }
            }
            videoFragment.requireActivity().runOnUiThread(
                    new FragmentErrorRunnable(videoFragment, videoFragment.items.isEmpty() ? 3 : 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
