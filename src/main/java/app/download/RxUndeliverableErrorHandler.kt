/*
 * Consumes RxJava errors that had no subscriber to receive them: an UndeliverableException is
 * unwrapped to its cause, and the result is logged unless it is an InterruptedException.
 */
package app.download

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.exceptions.UndeliverableException

object RxUndeliverableErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val error = if (e is UndeliverableException) {
            e.cause
        } else {
            e
        }
        if (error !is InterruptedException) {
            Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", error)
        }
    }
}
