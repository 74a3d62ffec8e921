package mx.zalnerio.descargarvideos.utils.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Downloads the format a request names (input keys url, name, formatId, acodec, vcodec, taskId, ext). */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = TODO("C11")
}
