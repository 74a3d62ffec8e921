// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.media

import app.dispatch.CallbackAdapter
import app.request.NetworkRequest

class RequestTask(val request: NetworkRequest) : Runnable {
    override fun run() {
    }
}

val CallbackAdapter?.executors: Any? get() = null
