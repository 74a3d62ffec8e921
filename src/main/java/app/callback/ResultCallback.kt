/*
 * Starts a gallery screen after authentication passes, and the action code alone decides which
 * caller and screen are used. openGallery either starts a BiometricPrompt with this object as its
 * callback or calls onResult directly. Both paths therefore end in the same launch code. On
 * failure, actions 0 and unlisted codes post a TaskRunner to the activity's UI thread, while
 * action 1 does nothing.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import auth.AuthResult
import biometric.AuthCallback
import biometric.BiometricPrompt
import mx.zalnerio.descargarvideos.activities.GalleryActivity
import mx.zalnerio.descargarvideos.activities.MainActivity
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import app.tasks.TaskRunner

/**
 * Authentication callback for MainActivityNewUi (action 0), DownloadMainFragment (action 1)
 * and MainActivity (other actions); on success the gallery is opened.
 */
class ResultCallback(private val target: Any, private val action: Int) : AuthCallback() {

    /** Opens the gallery at once, or behind the fingerprint check on [activity] when the gallery's lock ("isBio") is on. */
    fun openGallery(activity: Activity) {
        // isBio defaults to false, so with no stored value the gallery opens without a prompt.
        if (activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isBio", false)) {
            // Passing this sends the prompt's outcome back to onResult or onError below.
            BiometricPrompt(activity, this).authenticate()
        } else {
            // onResult never reads the new AuthResult; only the action picks the destination.
            onResult(AuthResult())
        }
    }

    override fun onResult(result: AuthResult) {
        when (action) {
            0 -> {
                val activity = target as MainActivityNewUi
                val intent = Intent(activity, GalleryActivityNewUi::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                // useNewUi picks the gallery class. The intent uses myselectedActivity as its
                // context but is started through the fragment.
                if (VideoFileSaver.useNewUi) {
                    val activity = (target as DownloadMainFragment).myselectedActivity
                    val intent = Intent(
                        activity,
                        GalleryActivityNewUi::class.java
                    )
                    (target as DownloadMainFragment).startActivity(intent)
                } else {
                    val activity = (target as DownloadMainFragment).myselectedActivity
                    val intent = Intent(
                        activity,
                        GalleryActivity::class.java
                    )
                    (target as DownloadMainFragment).startActivity(intent)
                }
            }
            else ->
                {
                    val activity = target as MainActivity
                    val intent = Intent(activity, GalleryActivity::class.java)
                    activity.startActivity(intent)
                }
        }
    }

    override fun onError(errString: CharSequence) {
        when (action) {
            0 -> {
                val activity = target as MainActivityNewUi
                // runOnUiThread posts the message when called off the main thread and runs it at
                // once when already on it. Codes 11 and 25 select the TaskRunner kind.
                activity.runOnUiThread(
                    TaskRunner(
                        11,
                        activity,
                        errString
                    )
                )
            }
            // With action 1, a failed authentication is dropped and nothing is shown.
            1 -> {}
            else -> {
                // An action other than 0 and 1 assumes MainActivity, and any other target throws
                // ClassCastException.
                val activity = target as MainActivity
                activity.runOnUiThread(
                    TaskRunner(
                        25,
                        activity,
                        errString
                    )
                )
            }
        }
    }

    /**
     * Only action 1 reacts to a biometric reset, by printing to standard output; every other
     * action ignores it.
     */
    override fun onBiometricReset() {
        when (action) {
            1 -> println(">>>>>>>>>>>> bio val is")
        }
    }
}
