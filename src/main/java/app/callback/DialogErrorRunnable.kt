package app.callback

import android.app.AlertDialog

import androidx.work.prn_2

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/**
 * Posted through runOnUiThread. taskId picks the message or dialog, and any id outside 0..22 falls
 * to the else branch, which behaves like case 2.
 */
class DialogErrorRunnable(val activity: MainActivityNewUi, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> prn_2.NJE(
                prn_2.YJKfr(R.string.somthing, "this\$0", activity),
                activity
            )
            // This literal text is not a string resource, unlike case 10, so it is not localized.
            1 -> VideoFileSaver.showToast(activity, "Failed try again ")
            2 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            // Cases 3, 4, 7, 8, 9 and 13 build the same login prompt and differ only in the ids
            // given to the two button listeners. Case 3, for example, passes 9 to
            // DialogClickListener2 and 5 to DialogButtonListener2, so keep each pair together when
            // editing.
            3 -> {
                // Dismiss the progress dialog first so it is not left showing behind the prompt.
                activity.dismissMyDialog()
                // Showing a dialog for an activity that is finishing can throw a bad window token
                // error, so the prompt is skipped then.
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 9)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(5)
                    )
                    dialog.show()
                }
            }
            4 -> {
                activity.dismissMyDialog()
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 10)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(6)
                    )
                    dialog.show()
                }
            }
            5 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            6 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            7 -> {
                activity.dismissMyDialog()
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 11)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(7)
                    )
                    dialog.show()
                }
            }
            8 -> {
                activity.dismissMyDialog()
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 13)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(9)
                    )
                    dialog.show()
                }
            }
            9 -> {
                activity.dismissMyDialog()
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 12)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(8)
                    )
                    dialog.show()
                }
            }
            // This uses the same string resource as case 0, but shows it as a toast instead of
            // going through prn_2.NJE.
            10 -> {
                VideoFileSaver.showToast(
                    activity,
                    activity.resources.getString(R.string.somthing)
                )
            }
            11 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            12 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            13 -> {
                activity.dismissMyDialog()
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.logininsta),
                        DialogClickListener2(activity, 14)
                    )
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        activity.getString(R.string.cancel),
                        DialogButtonListener2(10)
                    )
                    dialog.show()
                }
            }
            // Cases 14 through 22 do the same as else. A new id needs its own case only if it must
            // behave differently.
            14 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            15 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            16 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            17 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            18 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            19 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            20 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            21 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            22 -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
            else -> prn_2.NJE(prn_2.YJKfr(R.string.error_occ, "this\$0", activity), activity)
        }
    }
}
