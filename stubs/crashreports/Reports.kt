// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package crashreports

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

abstract class ReportController {
    abstract val uploader: ReportUploader
}

abstract class ReportUploader {
    abstract val reportQueue: Queue
    abstract val executors: Executors

    interface Queue {
        fun submit(value: Any?, executor: Executor): Task<*>
    }

    interface Executors {
        val common: Executor
    }

    companion object {
        @JvmStatic
        fun sendPendingReports(uploader: ReportUploader): Task<*> = throw UnsupportedOperationException()
    }
}
