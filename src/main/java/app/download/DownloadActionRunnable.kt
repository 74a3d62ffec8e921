/*
 * Runs one UI action chosen by an integer code against a download fragment. Codes 0 to 10 hand the
 * fragment to static DownloadMainFragment helpers. Code 11 shows an information dialog. Codes 12
 * to 15 and any unknown code show the same generic message through VideoFileSaver.showMessage.
 * Codes 16 to 18 rewrite the progress dialog text, and 19 to 24 close the fragment's dialog and
 * offer a login prompt. The fragment and code are fixed at construction, so each instance performs
 * the same single branch whenever run is called.
 */
package app.download

import android.content.DialogInterface
import app.callback.DialogButtonListener2
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

class DownloadActionRunnable(
    @JvmField val fragment: DownloadMainFragment,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {

            // Each of codes 0 to 10 passes only the fragment, so the static helpers must obtain
            // all other state from it.
            0 -> {
                // Handle post_videoWithAudio
                DownloadMainFragment.postVideoWithAudio(fragment)
            }

            1 -> {
                // Handle mergevideoAudioAuthenticated
                DownloadMainFragment.mergeVideoAudioAuthenticated(fragment)
            }

            2 -> {
                // Handle postMergeAuth
                DownloadMainFragment.postMergeAuth(fragment)
            }

            3 -> {
                // Handle merge_videoAudio_2
                DownloadMainFragment.mergeVideoAudio2(fragment)
            }

            4 -> {
                // Handle deleteFileAfterAuth
                DownloadMainFragment.deleteFileAfterAuth(fragment)
            }

            5 -> {
                // Handle mergefile_failed_2
                DownloadMainFragment.mergeFileFailed2(fragment)
            }

            6 -> {
                // Handle failed_fileTooLarge
                DownloadMainFragment.failedFileTooLarge(fragment)
            }

            7 -> {
                // Handle downLoading
                DownloadMainFragment.downloading(fragment)
            }
            8 -> {
                // Handle layoutDataFull
                DownloadMainFragment.layoutDataFull(fragment)
            }

            9 -> {
                // Handle failedtoMerge
                DownloadMainFragment.failedToMerge(fragment)
            }

            10 -> {
                DownloadMainFragment.handleDownloadEvent(fragment)
            }

            // Only this branch checks isAdded; for a detached fragment nothing is shown, while
            // other branches use the activity without that check.
            11 -> {
                // Handle removeAds
                if (fragment.isAdded) {
                    val myselectedActivity = fragment.myselectedActivity
                    // The builder is bound to the host activity, which still has to be non-null
                    // here even though isAdded passed.
                    val builder = DialogBuilder(myselectedActivity!!)
                    builder.setTitle(R.string.removeads)
                    builder.setMessage(R.string.adsareremoved)
                    // The only button is a positive one handled by DialogButtonListener2 with code
                    // 17; no negative button is set.
                    builder.setPositiveButton(R.string.rate_it, DialogButtonListener2(17))
                    builder.show()
                }

            }

            12 -> {
                // The text is looked up through the activity's resources, so the activity is
                // needed for the lookup as well as for display.
                VideoFileSaver.showMessage(
                    fragment.myselectedActivity,
                    fragment.myselectedActivity!!.resources.getString(R.string.somthing)
                )
            }

            13 -> {
                // Same generic message as code 12; codes 12 through 15 produce identical output.
                VideoFileSaver.showMessage(
                    fragment.myselectedActivity,
                    fragment.myselectedActivity!!.resources.getString(R.string.somthing)
                )
            }
            14 -> {
                VideoFileSaver.showMessage(
                    fragment.myselectedActivity,
                    fragment.myselectedActivity!!.resources.getString(R.string.somthing)
                )
            }

            15 -> {
                VideoFileSaver.showMessage(
                    fragment.myselectedActivity,
                    fragment.myselectedActivity!!.resources.getString(R.string.somthing)
                )
            }

            // Only replaces the text of the existing progress dialog without showing or dismissing
            // it, so that dialog must already be in place; codes 16, 17 and 18 set the same
            // literal.
            16 -> {
                // Handle methodFailed
                fragment.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
            }

            17 -> {
                // Handle methodFailed
                fragment.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
            }

            18 -> {
                // Handle methodFailed
                fragment.progressDralogGenaratinglink.setMessage("Method 1 failed trying method 2")
            }

            19 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
                // The fragment's dialog is already dismissed before this check, so it closes even
                // when the activity is finishing and no prompt follows; the check keeps a new
                // window from being attached to an activity that is going away.
                if (!fragment.myselectedActivity!!.isFinishing) {
                    // create is called first, and the buttons are then set on the AlertDialog
                    // itself through setButton with DialogInterface button constants.
                    DialogBuilder(fragment.myselectedActivity!!).create().apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        // The positive button gives DownloadDialogClickListener the fragment and
                        // code 4, the value that sets this branch apart from 20 to 24.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 4)
                        )
                        // The negative button uses DialogButtonListener2 with code 19, matching
                        // the branch code.
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(19)
                        )
                        show()
                    }
                }
            }

            20 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
               if (!fragment.myselectedActivity!!.isFinishing) {
                    DialogBuilder(fragment.myselectedActivity!!).create().apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        // Differs from case 19 only in its listener codes: 5 for the positive
                        // click and 20 for cancel.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 5)
                        )
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(20)
                        )
                        show()
                    }
                }
            }

            21 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
               if (!fragment.myselectedActivity!!.isFinishing) {
                   // Same dialog as case 19, held in a local first; positive code 6, negative code
                   // 21.
                   val builderInterface=  DialogBuilder(fragment.myselectedActivity!!).create()
                   builderInterface.apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 6)
                        )
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(21)
                        )
                        show()
                    }
                }
            }

            22 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
                if (!fragment.myselectedActivity!!.isFinishing) {
                    DialogBuilder(fragment.myselectedActivity!!).create().apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        // Here the codes do not follow the branch number: positive uses 8 and
                        // negative 23, while case 23 uses 7 and 22.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 8)
                        )
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(23)
                        )
                        show()
                    }
                }
            }
            23 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
                if (!fragment.myselectedActivity!!.isFinishing) {
                    DialogBuilder(fragment.myselectedActivity!!).create().apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        // Positive code 7 and negative code 22, the reverse of the pairing in case
                        // 22.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 7)
                        )
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(22)
                        )
                        show()
                    }
                }
            }

            24 -> {
                // Handle is_private_loginAgain
                fragment.dismissMyDialogFrag()
                if (!fragment.myselectedActivity!!.isFinishing) {
                    DialogBuilder(fragment.myselectedActivity!!).create().apply {
                        setTitle(fragment.getString(R.string.logininsta))
                        setMessage(fragment.getString(R.string.urlisprivate))
                        // Last login-prompt variant: the positive button passes the fragment with
                        // code 9, and the negative button uses code 24.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta),
                            DownloadDialogClickListener(fragment, 9)
                        )
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            fragment.getString(R.string.cancel),
                            DialogButtonListener2(24))
                        show()
                    }
                }
            }
            else -> {
                // Fallback for any code not listed above; it shows the same generic message as
                // codes 12 to 15.
                VideoFileSaver.showMessage(
                    fragment.myselectedActivity,
                    fragment.myselectedActivity!!.resources.getString(R.string.somthing)
                )
            }
        }
    }
}
