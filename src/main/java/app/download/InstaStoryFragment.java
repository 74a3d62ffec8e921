/*
 * Lists saved story videos. onCreateView inflates the layout, resets items, attaches an
 * InstaStoryLoader as the pull-to-refresh listener and starts loadStories. loadStories runs the
 * same loader's run on an RxJava io thread, which refills items and posts InstaStoryUiRunnable
 * updates. A CompletionObserver built with code 4 receives completion on the main thread. binding
 * and items are shared with the loader, so the inflate and the listener setup come before the
 * first load.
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

public class InstaStoryFragment extends Fragment {

    /**
     * Replaced on every onCreateView. InstaStoryLoader.onRefresh reads swipeRefresh from it.
     */
    public VideoListBinding binding;
    /**
     * Raw list that InstaStoryLoader.run replaces and fills with File objects from a background
     * thread.
     */
    public ArrayList items;

    public InstaStoryFragment() {
        super();
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment reaches the created state. InstaStoryLoader receives the result.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InstaStoryLoader(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the fields outlive activity
        // recreation. onCreateView still re-inflates binding and starts a new, empty items list.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = VideoListBinding.inflate(inflater, container);

        items = new ArrayList<>();

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new InstaStoryLoader(this));
        // Each view creation triggers a fresh scan, even when the retained instance already holds
        // items.
        loadStories();

        return (RelativeLayout) binding.root;
    }

    public final void loadStories() {
        try {
            try {
                // The loader serves as the Action, so run performs the folder scan inside
                // Completable.fromAction.
                InstaStoryLoader loader = new InstaStoryLoader(this);
                // The loader runs on Schedulers.io(), and the observer is paired with
                // the main-thread scheduler.
                Completable task = Completable.fromAction(loader)
                        .subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                CompletionObserver observer = new CompletionObserver(this, 4);
                // Follows RxJava's subscribe convention. A NullPointerException passes through
                // unchanged. throwIfFatal rethrows fatal errors. Any other throwable goes to
                // RxJavaPlugins.onError and is then rethrown as a NullPointerException whose cause
                // is the original.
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
                // Catches every Exception from the setup, including that wrapped
                // NullPointerException. It posts InstaStoryUiRunnable code 0 and prints the trace,
                // while Errors skip this block.
                requireActivity().runOnUiThread(new InstaStoryUiRunnable(this, 0));
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Reached only by throwables this inner catch does not handle. These are Errors such
            // as fatal ones from throwIfFatal, or anything thrown inside the catch block, such as
            // requireActivity failing when the fragment is detached. They are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
