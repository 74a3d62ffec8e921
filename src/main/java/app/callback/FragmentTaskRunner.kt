package app.callback

import android.view.View
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment

/**
 * Runnable posted by InstaFbStatusFragment; the action selects the task to run.
 */
class FragmentTaskRunner(private val fragment: InstaFbStatusFragment, private val action: Int) : Runnable {

    /**
     * Codes 0-5 delegate to the fragment's static tasks, while 6 and any other code only hide the
     * loading view.
     */
    override fun run() {
        when (action) {
            0 -> InstaFbStatusFragment.runTask0(fragment)
            1 -> InstaFbStatusFragment.runTask1(fragment)
            2 -> InstaFbStatusFragment.runTask2(fragment)
            3 -> InstaFbStatusFragment.runTask3(fragment)
            4 -> InstaFbStatusFragment.runTask4(fragment)
            5 -> InstaFbStatusFragment.runTask5(fragment)
            6 ->
                fragment.binding!!.loadingView.setVisibility(View.GONE)
            else -> fragment.binding!!.loadingView.setVisibility(View.GONE)
        }
    }
}
