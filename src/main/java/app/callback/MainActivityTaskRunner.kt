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
     * Action codes must match the numbers used where this runner is created. It updates views and
     * dialogs, so it has to run on the main thread.
     */
    override fun run() {
        when (action) {
            // Codes 0-19 delegate to the activity's static tasks, and higher codes are handled
            // inline.
            0 -> MainActivityNewUi.runTask0(activity)
            1 -> MainActivityNewUi.runTask1(activity)
            2 -> MainActivityNewUi.runTask2(activity)
            3 -> MainActivityNewUi.runTask3(activity)
            4 -> MainActivityNewUi.runTask4(activity)
            5 -> MainActivityNewUi.runTask5(activity)
            6 -> MainActivityNewUi.runTask6(activity)
            7 -> MainActivityNewUi.runTask7(activity)
            8 -> MainActivityNewUi.runTask8(activity)
            9 -> MainActivityNewUi.runTask9(activity)
            10 -> MainActivityNewUi.runTask10(activity)
            11 -> MainActivityNewUi.runTask11(activity)
            12 -> MainActivityNewUi.runTask12(activity)
            13 -> MainActivityNewUi.runTask13(activity)
            14 -> MainActivityNewUi.runTask14(activity)
            15 -> MainActivityNewUi.runTask15(activity)
            16 -> MainActivityNewUi.runTask16(activity)
            17 -> MainActivityNewUi.runTask17(activity)
            18 -> MainActivityNewUi.runTask18(activity)
            19 -> MainActivityNewUi.runTask19(activity)
            // Codes 20, 26 and 27 and any unknown code all show the same generic message.
            20 -> VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            21 ->
                {
                    // Codes 21-23 only change the progress dialog's text and leave the dialog
                    // showing.
                    activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
                }
            22 -> {
            activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
        }
            23 -> {
            activity.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
        }
            // Codes 24 and 25 are identical. Code 28 differs only in the string resource passed.
            24 -> Messages.show(activity, R.string.somthing)
            25 ->
                Messages.show(activity, R.string.somthing)
            26 -> 
                VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            27 -> 
                VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
            28 -> 
                Messages.show(activity, R.string.error_occ)
            else -> VideoFileSaver.showMessage(activity, activity.getResources().getString(R.string.somthing))
        }
    }
}
