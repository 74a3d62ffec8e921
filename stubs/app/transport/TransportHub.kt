// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.transport

import android.content.Context
import app.encoding.PayloadEncoding
import app.misc.PayloadTransformer

abstract class TransportHub {
    abstract fun newFactory(destination: Any?): Factory

    interface Factory {
        fun createTransport(name: String, encoding: PayloadEncoding, transformer: PayloadTransformer): Any?
    }

    companion object {
        fun initialize(context: Context) {
        }

        fun getInstance(): TransportHub = throw UnsupportedOperationException()
    }
}
