package app.callback

import android.view.View
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment

/**
 * Runnable posted by InstaFbStatusFragment; the action selects the task to run.
 */
class FragmentTaskRunner(private val fragment: InstaFbStatusFragment, private val action: Int) : Runnable {

    /**
     * Codes 0-5 delegate to the fragment's UI updates, while 6 and any other code only hide the
     * loading view.
     */
    override fun run() {
        when (action) {
            0 -> InstaFbStatusFragment.showProgress(fragment)
            1 -> InstaFbStatusFragment.showLoginNeeded(fragment)
            2 -> InstaFbStatusFragment.showLoading(fragment)
            3 -> InstaFbStatusFragment.hideHighlights(fragment)
            4 -> InstaFbStatusFragment.clearSearch(fragment)
            5 -> InstaFbStatusFragment.showDownloadStarted(fragment)
            6 ->
                fragment.binding!!.loadingView.setVisibility(View.GONE)
            else -> fragment.binding!!.loadingView.setVisibility(View.GONE)
        }
    }
}
