/*
 * Serves four callbacks of InstaStoryFragment. run is the background Action that scans the
 * Downloads InstaStory/videos folder into the fragment's items. onRefresh restarts that scan,
 * onFileSaved handles a save result, and onActivityResult reacts to a launched activity. Because
 * run executes off the main thread, its results reach the views only through runOnUiThread with
 * InstaStoryUiRunnable codes.
 */
package app.download;

import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.activity.result.ActivityResultCallback;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import io.reactivex.rxjava3.functions.Action;
import savecallback.SaveCallback;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public final class InstaStoryLoader implements ActivityResultCallback, Action, SwipeRefreshLayout.OnRefreshListener, SaveCallback {

    public final InstaStoryFragment instastoryfragment;

    public InstaStoryLoader(InstaStoryFragment instastoryfragment) {
        this.instastoryfragment = instastoryfragment;
    }

    @Override
    public void onActivityResult(Object object) {

        ActivityResult result = (ActivityResult) object;

        // -1 is Activity.RESULT_OK, so a canceled result (0) does nothing.
        if (result.getResultCode() == -1) {
            this.instastoryfragment.requireActivity().runOnUiThread(new InstaStoryUiRunnable(instastoryfragment, 3));
        }
    }

    @Override
    public void onRefresh() {

        // loadStories only schedules the scan. setRefreshing(false) therefore stops the spinner
        // right away, before the new items arrive.
        this.instastoryfragment.items = new ArrayList<>();
        this.instastoryfragment.loadStories();

        ((SwipeRefreshLayout) this.instastoryfragment.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public void onFileSaved(String str) {

        // A null path posts code 5 instead of saving.
        if (str == null) {
            this.instastoryfragment.requireActivity().runOnUiThread(new InstaStoryUiRunnable(this.instastoryfragment, 5));
        } else {
            // A non-null path goes to VideoFileSaver.saveFile with the "v" argument, and then the
            // folder is scanned again.
            VideoFileSaver.saveFile(this.instastoryfragment.requireActivity(), str, "v");
            this.instastoryfragment.loadStories();
        }
    }

    @Override
    public void run() {

        InstaStoryFragment fragment = this.instastoryfragment;

        try {

            // Replaced rather than cleared, so each scan fills a new list.
            fragment.items = new ArrayList<>();

            String str = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "//InstaStory/videos/";

            File[] listFiles = new File(str).listFiles();
            // Sorts newest first by modification time. Arrays of zero or one entry need no sort.
            if (listFiles != null && listFiles.length > 1) {
                Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            }

            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    // The suffix checks are case-sensitive. With clip.mp4, pic.jpg and song.webm,
                    // items receives clip.mp4 and song.webm in sorted order, while CLIP.MP4 would
                    // be skipped.
                    if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") ||
                            file.getAbsolutePath().endsWith(".webm")) {
                        fragment.items.add(file);
                    }
                }

                // Action 1 hides the empty text when a video passed the filter, 2 shows it.
                fragment.requireActivity().runOnUiThread(new InstaStoryUiRunnable(fragment, fragment.items.isEmpty() ? 2 : 1));
            } else {
                // listFiles returns null for a missing or unreadable folder and an empty array for
                // an empty one. Both cases post code 2.
                fragment.requireActivity().runOnUiThread(new InstaStoryUiRunnable(fragment, 2));
            }
        } catch (Throwable th2) {
            // Every failure is only printed, including requireActivity throwing on a detached
            // fragment. The Completable therefore still completes normally.
            th2.printStackTrace();
        }
    }

}
