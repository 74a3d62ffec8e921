/*
 * Lists saved videos for InstaVideoFragment. onCreateView inflates the layout, starts a new items
 * list, attaches an InstaVideoLoader to pull-to-refresh and calls loadVideos. loadVideos runs a
 * second InstaVideoLoader as an RxJava Action on an io thread and delivers completion to a
 * CompletionObserver built with code 2 on the main thread. If setting up that chain fails,
 * FragmentErrorRunnable code 0 shows the error_occ message.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.callback.CompletionObserver;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.VideoListBinding;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class InstaVideoFragment extends Fragment {

    /**
     * Replaced on every onCreateView. FragmentErrorRunnable reads emptyText from it.
     */
    public VideoListBinding binding;
    /**
     * Raw list reset here on each view creation and shared with the loader.
     */
    public ArrayList items;

    public InstaVideoFragment() {
        super();
        // Registration must happen before the fragment is created, so it is done in the
        // constructor with an InstaVideoLoader as the result callback.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InstaVideoLoader(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes, while onCreateView
        // still rebuilds binding and items.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = VideoListBinding.inflate(inflater, container);

        items = new ArrayList<>();

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new InstaVideoLoader(this));
        loadVideos();

        return (RelativeLayout) binding.root;
    }

    public final void loadVideos() {
        try {
            try {
                InstaVideoLoader loader = new InstaVideoLoader(this);
                // The work runs on Schedulers.io(), and the observer is paired with
                // the main-thread scheduler.
                Completable task = Completable.fromAction(loader)
                        .subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                CompletionObserver observer = new CompletionObserver(this, 2);
                // Under RxJava's subscribe convention, a NullPointerException passes through and
                // fatal errors are rethrown by throwIfFatal. Other throwables are reported to
                // RxJavaPlugins.onError and rethrown inside a NullPointerException carrying the
                // cause.
                try {
                    task.observeOn(mainScheduler)
                            .subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (Exception e) {
                // Any Exception from that setup, wrapped or not, ends here. Code 0 shows error_occ
                // on the UI thread, and then the trace is printed.
                requireActivity().runOnUiThread(new FragmentErrorRunnable(this, 0));
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Only Errors, or exceptions thrown by the catch block itself, reach this point, and
            // they are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op, so the caught object is thrown as it is without
        // a throws clause.
        throw (T) thrown;
    }

}
