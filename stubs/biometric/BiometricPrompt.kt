// Stand-in for androidx.biometric's BiometricPrompt (the fingerprint check): the host has no
// fingerprint sensor, so every check ends in the error the library reports for that.
package biometric

import android.app.Activity
import android.os.Handler
import android.os.Looper

class BiometricPrompt(private val activity: Activity, private val callback: AuthCallback) {
    fun authenticate() {
        Handler(Looper.getMainLooper()).post { callback.onError("No fingerprint hardware") }
    }
}
