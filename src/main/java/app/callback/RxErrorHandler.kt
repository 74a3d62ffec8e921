/*
 * Unwraps an UndeliverableException to its cause and logs the original error unless the unwrapped
 * one is an InterruptedException. A non-Throwable argument makes the cast throw.
 */
package app.callback

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.exceptions.UndeliverableException

/** Global RxJava error handler: logs every error except interruptions. */
internal object RxErrorHandler : Consumer<Any> {
    override fun accept(throwable: Any) {
        val e = throwable as Throwable
        val isUndeliverable = e is UndeliverableException
        if ((if (isUndeliverable) e.cause else e) !is InterruptedException) {
            Log.e("configureRxJavaErrorHandler", "Undeliverable exception received, not sure what to do", e)
        }
    }
}
