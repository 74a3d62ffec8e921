// Stand-in for androidx.biometric.BiometricPrompt (the fingerprint check in front of the gallery).
package biometric

import android.app.Activity
import auth.AuthResult

/** Asks for the fingerprint and answers [callback] on the main thread. */
class BiometricPrompt(private val activity: Activity, private val callback: AuthCallback) {

    fun authenticate() {
        activity.runOnUiThread {
            if (enrolled) callback.onResult(AuthResult()) else callback.onError("No fingerprint hardware")
        }
    }

    companion object {
        /** Whether the device has a fingerprint that passes; the stand-in's device has none. */
        @JvmField
        var enrolled = false
    }
}
