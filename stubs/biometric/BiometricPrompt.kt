// Stand-in for androidx.biometric's BiometricPrompt (the fingerprint check): the host has no
// fingerprint sensor, so every check ends in the error the library reports for that.
package biometric

import android.app.Activity
import android.os.Handler
import android.os.Looper

class BiometricPrompt(private val activity: Activity, private val callback: AuthCallback) {
    fun authenticate() {
        Handler(Looper.getMainLooper()).post { callback.onError("No fingerprint hardware") }
// Stand-in for androidx.biometric.BiometricPrompt (the fingerprint check in front of the gallery).
package biometric

import android.app.Activity
import auth.AuthResult

/** Asks for the fingerprint and answers [callback] on the main thread. */
class BiometricPrompt(private val activity: Activity, private val callback: AuthCallback) {

    fun authenticate() {
        activity.runOnUiThread {
            if (enrolled) callback.onResult(AuthResult()) else callback.onError("No fingerprints enrolled")
        }
    }

    companion object {
        /** Whether the device has a fingerprint that passes; the stand-in's device has none. */
        @JvmField
        var enrolled = false
    }
}
