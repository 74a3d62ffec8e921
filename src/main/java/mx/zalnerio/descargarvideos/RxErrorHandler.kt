/*
 * An RxJava error consumer that unwraps undeliverable errors to their cause and logs everything
 * except interrupts.
 */
package mx.zalnerio.descargarvideos

import android.util.Log
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer

object RxErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        var e = e
        if (e is UndeliverableException) {
            // A null cause keeps the wrapper itself, so the wrapper is logged instead.
            e = e.cause ?: e
        }
        if (e !is InterruptedException) {
            Log.e("configureRxJavaErrorHandler", "Undeliverable exception received", e)
        }
    }
}
