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
import contract.ResultContract;
import databinding.VideoListBinding;
import looper.LooperScheduler;
import mainthread.MainThreadSchedulers;
import reactive.CompletableTask;
import rxerrors.ErrorHandlers;
import rxerrors.FatalErrors;
import scheduling.BackgroundSchedulers;

/**
 * Lists story videos. The same InstaStoryLoader type serves as the result callback, the refresh
 * listener and the background work.
 */
public class InstaStoryFragment extends Fragment {

    public VideoListBinding binding;
    public ArrayList items;

    public InstaStoryFragment() {
        super();
        // The registration has to happen here, before the fragment is created, as AndroidX
        // requires.
        registerForActivityResult(new ResultContract(3), new InstaStoryLoader(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance skips the constructor on rotation, but the view is rebuilt and the
        // stories reload.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = VideoListBinding.inflate(inflater, container);

        // Starts empty before loadStories runs, so a rebuilt view never shows the old list.
        items = new ArrayList<>();

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new InstaStoryLoader(this));
        loadStories();

        return (RelativeLayout) binding.root;
    }

    public final void loadStories() {
        try {
            try {
                InstaStoryLoader loader = new InstaStoryLoader(this);
                // The loader runs on BackgroundSchedulers.DEFAULT, and the observer is paired with
                // the main-thread scheduler.
                CompletableTask task = new io.reactivex.rxjava3.internal.operators.completable.aux_2(loader)
                        .subscribeOn(BackgroundSchedulers.DEFAULT);
                LooperScheduler mainScheduler = MainThreadSchedulers.mainThread();
                CompletionObserver observer = new CompletionObserver(this, 4);
                try {
                    task.subscribeActual(
                            new io.reactivex.rxjava3.internal.operators.completable.Ahx_2(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorHandlers.onError(e);
                    // Other failures are reported, then wrapped unchecked with the real failure
                    // kept as the cause.
                    Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (Exception e) {
                // The wrapped failure is caught here as well, so the user gets the error_occ
                // message and the app keeps running.
                requireActivity().runOnUiThread(new InstaStoryUiRunnable(this, 0));
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Only non-Exception throwables reach this point, and they propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
