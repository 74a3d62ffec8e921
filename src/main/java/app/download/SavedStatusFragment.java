/*
 * Sets up swipe-to-refresh with a StatusLoader as its listener and starts a load as soon as the
 * view is built. loadStatuses runs a StatusLoader action on the io scheduler and reports
 * completion on the main thread to CompletionObserver mode 3. items starts empty each time the
 * view is made.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.callback.CompletionObserver;
import databinding.FragmentSavedStatusBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Lists the saved statuses (Download/AIO_Status_Saver), newest first; pull to refresh. */
public class SavedStatusFragment extends Fragment {

    public FragmentSavedStatusBinding binding;
    public ArrayList items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSavedStatusBinding.inflate(inflater, container);
        items = new ArrayList<>();
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new StatusLoader(this));
        loadStatuses();
        return binding.root;
    }

    public final void loadStatuses() {
        try {
            // fromAction defers the work until subscribe. Only errors while building the chain
            // reach this catch; errors inside the action go to the observer.
            Completable.fromAction(new StatusLoader(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletionObserver(this, 3));
        } catch (Exception e) {
            // FragmentUiRunnable step 0 is posted on the UI thread when the chain cannot be
            // started.
            requireActivity().runOnUiThread(new FragmentUiRunnable(this, 0));
            e.printStackTrace();
        }
    }
}
