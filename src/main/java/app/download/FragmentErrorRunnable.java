/*
 * Posts a UI change for InstaVideoFragment, selected by an action code and run through
 * runOnUiThread. Codes 0 and 3 are posted from outside the class, for example from a failed load.
 * The UI change must run on the main thread, because it touches the fragment's views and shows
 * messages through VideoFileSaver.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

public final class FragmentErrorRunnable implements Runnable {

    public final int action;
    public final InstaVideoFragment instavideofragment;

    public FragmentErrorRunnable(InstaVideoFragment instavideofragment, int action) {
        this.action = action;
        this.instavideofragment = instavideofragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Codes 0 and default both show the error_occ text, so any code outside 1 to 3 reports
            // an error.
            case 0:
                VideoFileSaver.showError(this.instavideofragment.requireActivity(),
                        this.instavideofragment.requireActivity().getString(R.string.error_occ));
                break;
            case 1:
                // Code 1 shows the file_del text through showMessage rather than showError.
                VideoFileSaver.showMessage(this.instavideofragment.requireActivity(),
                        this.instavideofragment.requireActivity().getString(R.string.file_del));
                break;
            case 2:
                ((TextView) this.instavideofragment.binding.emptyText).setVisibility(View.GONE);
                break;
            case 3:
                ((TextView) this.instavideofragment.binding.emptyText).setVisibility(View.VISIBLE);
                break;
            default:
                VideoFileSaver.showError(this.instavideofragment.requireActivity(),
                        this.instavideofragment.requireActivity().getString(R.string.error_occ));
                break;
        }
    }

}
