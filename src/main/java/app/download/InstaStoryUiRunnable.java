/*
 * Each instance is posted to the UI thread and makes one view change on the fragment it holds. The
 * fragment must still be attached: requireActivity() in action 3 and in the default branch throws
 * IllegalStateException otherwise.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import db.StoryAdapter;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/**
 * UI steps for InstaStoryFragment: 1 hides the empty-list text, 2 shows it, 3 reports a deleted
 * file, 4 shows the loaded list, 0, 5 and other values show error_occ.
 */
public final class InstaStoryUiRunnable implements Runnable {

    public final int action;
    public final InstaStoryFragment fragment;

    public InstaStoryUiRunnable(InstaStoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Binding fields are cast to their view types before use.
        switch (this.action) {
            case 1:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.GONE);
                break;
            case 2:
                ((TextView) this.fragment.binding.emptyText).setVisibility(View.VISIBLE);
                break;
            case 3:
                VideoFileSaver.showMessage(this.fragment.requireActivity(),
                        this.fragment.requireActivity().getString(R.string.file_del));
                break;
            case 4:
                ((RecyclerView) this.fragment.binding.recyclerView).setAdapter(new StoryAdapter(
                        this.fragment.getActivity(), this.fragment.items, new InstaStoryLoader(this.fragment)));
                break;
            default:
                VideoFileSaver.showError(this.fragment.requireActivity(),
                        this.fragment.requireActivity().getString(R.string.error_occ));
                break;
        }
    }
}
