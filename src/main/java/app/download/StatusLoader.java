/*
 * Loads saved status files for SavedStatusFragment. run scans Download/AIO_Status_Saver on
 * external storage into the fragment's items as gallery models, newest first, and posts
 * FragmentUiRunnable codes to toggle the empty text. onRefresh and a successful onFileSaved both
 * call the fragment's loadStatuses. onRefresh stops the spinner as soon as that call returns.
 */
package app.download;

import android.net.Uri;
import android.os.Environment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.StatusSaverGalleryModel;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import io.reactivex.rxjava3.functions.Action;
import savecallback.SaveCallback;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public final class StatusLoader implements SwipeRefreshLayout.OnRefreshListener, Action, SaveCallback {

    public final SavedStatusFragment fragment;

    public StatusLoader(SavedStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        this.fragment.loadStatuses();
        ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public void onFileSaved(String text) {

        if (text == null) {
            // FragmentUiRunnable has no case 3, so a null result falls to its default and shows
            // the error_occ message.
            this.fragment.requireActivity().runOnUiThread(new FragmentUiRunnable(this.fragment, 3));
        } else {
            // The path is saved with the "v" argument, and then the folder is reloaded.
            VideoFileSaver.saveFile(this.fragment.requireActivity(), text, "v");
            this.fragment.loadStatuses();
        }
    }

    @Override
    public void run() {

        SavedStatusFragment statusFragment = this.fragment;

        try {
            statusFragment.items = new ArrayList<>();

            String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

            File[] listFiles = new File(str).listFiles();
            // Sorts by modification time, newest first, when there are at least two entries.
            if (listFiles != null && listFiles.length > 1) {
                Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            }

            if (listFiles != null && listFiles.length > 0) {
                // Every entry is kept, with no extension filter. Each title is the savedstt text
                // plus the index after sorting, so with three files the newest gets 0 and the
                // oldest gets 2.
                for (int i = 0; i < listFiles.length; i++) {
                    statusFragment.items.add(new StatusSaverGalleryModel(
                            statusFragment.getString(R.string.savedstt) + i,
                            Uri.fromFile(listFiles[i]),
                            listFiles[i].getAbsolutePath(),
                            listFiles[i].getName()));
                }

                // Code 1 hides the empty text. A missing, unreadable or empty folder instead posts
                // code 2, which shows it.
                statusFragment.requireActivity().runOnUiThread(new FragmentUiRunnable(statusFragment, 1));
            } else {
                statusFragment.requireActivity().runOnUiThread(new FragmentUiRunnable(statusFragment, 2));
            }

        } catch (Exception ex) {
            // Only Exceptions are caught here, so an Error propagates out of run to the
            // Completable.
            ex.printStackTrace();
        }
    }

}
