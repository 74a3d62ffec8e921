/*
 * Runs one UI action on MainActivityNewUi, chosen by the action code given at construction. Codes
 * 0-19 call closeProgress, and 21-23 change the text of the link-generation progress dialog. Every
 * other code shows an error message. Some do this through VideoFileSaver.showMessage with the
 * string already resolved. Others use Messages.show with a resource id.
 */
package app.callback

import app.ui.Messages
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/**
 * Runnable posted by MainActivityNewUi; the action selects the task to run.
 */
class MainActivityTaskRunner(private val activity: MainActivityNewUi, private val action: Int) : Runnable {

    /**
     * Each branch works on the activity's views or dialogs, so this is meant to run on the main
     * thread.
     */
    override fun run() {
        when (action) {
            // Codes 0-19 close the progress dialog (closeProgress), and higher codes are handled
            // inline.
            0 -> MainActivityNewUi.closeProgress(activity)
            1 -> MainActivityNewUi.closeProgress(activity)
            2 -> MainActivityNewUi.closeProgress(activity)
            3 -> MainActivityNewUi.closeProgress(activity)
            4 -> MainActivityNewUi.closeProgress(activity)
            5 -> MainActivityNewUi.closeProgress(activity)
            6 -> MainActivityNewUi.closeProgress(activity)
            7 -> MainActivityNewUi.closeProgress(activity)
            8 -> MainActivityNewUi.closeProgress(activity)
            9 -> MainActivityNewUi.closeProgress(activity)
            10 -> MainActivityNewUi.closeProgress(activity)
            11 -> MainActivityNewUi.closeProgress(activity)
            12 -> MainActivityNewUi.closeProgress(activity)
            13 -> MainActivityNewUi.closeProgress(activity)
            14 -> MainActivityNewUi.closeProgress(activity)
            15 -> MainActivityNewUi.closeProgress(activity)
            16 -> MainActivityNewUi.closeProgress(activity)
            17 -> MainActivityNewUi.closeProgress(activity)
            18 -> MainActivityNewUi.closeProgress(activity)
            19 -> MainActivityNewUi.closeProgress(activity)
            // Codes 20, 26, 27 and any unlisted code turn R.string.somthing into text before
            // showing it.
            20 -> VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            21 ->
                {
                    // Codes 21, 22 and 23 set the same text and do not show or dismiss the dialog.
                    activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
                }
            22 -> {
            activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
        }
            23 -> {
            activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
        }
            // Codes 24 and 25 pass the resource id itself, not resolved text.
            24 -> Messages.show(activity, R.string.somthing)
            25 ->
                Messages.show(activity, R.string.somthing)
            26 -> 
                VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            27 -> 
                VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            // Only code 28 shows R.string.error_occ.
            28 -> 
                Messages.show(activity, R.string.error_occ)
            else -> VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
        }
    }
}
