/*
 * Reacts to a caught exception on the main screen, with the reaction chosen by task id. Id 0
 * closes the current dialog, logs the exception and queues MainActivityTaskRunner task 29. It then
 * opens a login prompt whose buttons carry ids 8 and 4. Every other id only shows a toast that
 * includes the exception's message.
 */
package app.callback

import android.app.AlertDialog

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

class ExceptionDialogRunnable(
    val activity: MainActivityNewUi,
    val exception: Exception,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                activity.dismissMyDialog()

                // The stack trace, task 29 and the prompt are all skipped once the activity is
                // finishing.
                if (!activity.isFinishing) {
                    exception.printStackTrace()
                    // Task 29 is started before the prompt below is built.
                    activity.runOnUiThread(MainActivityTaskRunner(activity, 29))
                    println("response1122334455 exe 1:   ${exception.localizedMessage}")
                    activity.dismissMyDialog()
                    val dialog = AlertDialog.Builder(activity).create()

                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 8)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(4)
                    )
                    dialog.show()
                }
            }
            else -> {

                // If the message is null, the string template prints the text null.
                VideoFileSaver.showToast(
                    activity,
                    "Failed , Login and try again ${exception.message}"
                )
            }
        }
    }
}
