package mx.zalnerio.descargarvideos.utils.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.yausername.youtubedl_android.YoutubeDL
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/** Downloads the format a request names (input keys url, name, formatId, acodec, vcodec, taskId, ext). */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /** Looks the format up again by its id and saves its media as name.ext; no such format fails. */
    override fun doWork(): Result {
        val url = inputData.getString("url") ?: return Result.failure()
        val formatId = inputData.getString("formatId")
        return try {
            val format = YoutubeDL.getInstance().getInfo(url).formats?.firstOrNull { it.formatId == formatId }
                ?: return Result.failure()
            VideoFileSaver.saveFile(applicationContext, format.url, inputData.getString("name"), "." + inputData.getString("ext"))
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
