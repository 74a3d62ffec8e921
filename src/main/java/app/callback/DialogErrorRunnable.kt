/*
 * Turns an integer task id into one reaction on the main screen. Its callers hand it to
 * runOnUiThread. Most ids only show the error_occ text through Messages.show, and ids 0, 1 and 10
 * show other texts. Ids 3, 4, 7, 8, 9 and 13 close the activity's current dialog and open a login
 * prompt. These prompts are identical except for the ids handed to DialogClickListener2 and
 * DialogButtonListener2, so each prompt id leads to its own pair of follow-up actions.
 */
package app.callback

import android.app.AlertDialog

import app.ui.Messages

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/**
 * taskId is fixed at construction, so calling run() more than once repeats the same reaction each
 * time.
 */
class DialogErrorRunnable(val activity: MainActivityNewUi, val taskId: Int) : Runnable {
    override fun run() {
        // Ids with no branch of their own, including negatives and anything above 22, fall to
        // else. That shows the same error_occ message as ids 2, 5, 6, 11, 12 and 14 to 22.
        when (taskId) {
            0 -> Messages.show(activity, R.string.somthing)
            // This shows a literal English text rather than a string resource, so the message is
            // not localized.
            1 -> VideoFileSaver.showToast(activity, "Failed try again ")
            2 -> Messages.show(activity, R.string.error_occ)
            3 -> {
                // This runs before the isFinishing check, so the open dialog is dismissed even
                // when no prompt follows.
                activity.dismissMyDialog()
                // A dialog needs a live activity window. When the activity is finishing, the
                // prompt is skipped and the user sees nothing further.
                if (!activity.isFinishing) {
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.logininsta))
                    dialog.setMessage(activity.getString(R.string.urlisprivate))
                    // In this branch the login button gets id 9 and cancel below gets id 5. The
                    // other prompt branches keep this shape and change only these two ids.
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
                    // The dialog was made with create() rather than Builder.show(), so both
                    // buttons are attached with setButton before it appears.
                    dialog.show()
                }
            }
            // This is the same prompt as id 3, with follow-up ids 10 and 6.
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
            5 -> Messages.show(activity, R.string.error_occ)
            6 -> Messages.show(activity, R.string.error_occ)
            // This is the same prompt, with follow-up ids 11 and 7.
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
            // Id 8 passes 13 and 9, while id 9 below passes 12 and 8. The follow-up ids therefore
            // cannot be derived from the case id by a fixed offset.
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
            // going through Messages.show.
            10 -> {
                VideoFileSaver.showToast(
                    activity,
                    activity.resources.getString(R.string.somthing)
                )
            }
            11 -> Messages.show(activity, R.string.error_occ)
            12 -> Messages.show(activity, R.string.error_occ)
            // This is the same prompt with ids 14 and 10, and it is the last prompt branch.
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
            // Ids 14 to 22 are listed one by one but behave exactly like else. Removing them would
            // not change what is shown.
            14 -> Messages.show(activity, R.string.error_occ)
            15 -> Messages.show(activity, R.string.error_occ)
            16 -> Messages.show(activity, R.string.error_occ)
            17 -> Messages.show(activity, R.string.error_occ)
            18 -> Messages.show(activity, R.string.error_occ)
            19 -> Messages.show(activity, R.string.error_occ)
            20 -> Messages.show(activity, R.string.error_occ)
            21 -> Messages.show(activity, R.string.error_occ)
            22 -> Messages.show(activity, R.string.error_occ)
            else -> Messages.show(activity, R.string.error_occ)
        }
    }
}
