package biometric

import auth.AuthResult

/** Answers of the fingerprint lock in front of the gallery. */
abstract class AuthCallback {
    abstract fun onResult(result: AuthResult)

    abstract fun onError(errString: CharSequence)

    abstract fun onBiometricReset()
}
