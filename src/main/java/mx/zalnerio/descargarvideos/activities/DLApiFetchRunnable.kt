/*
 * In mode 0, fetches metadata for a fixed video address, enqueues a unique download job for one of
 * its formats, then reposts itself in mode 1 on the UI thread to show the don_start toast. Mode 0
 * makes blocking network calls and sends all UI work through runOnUiThread, so it can run on a
 * background thread.
 */
package mx.zalnerio.descargarvideos.activities

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.mapper.VideoFormat
import com.yausername.youtubedl_android.mapper.VideoInfo
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.utils.ToastHelper
import mx.zalnerio.descargarvideos.utils.work.DownloadWorker

class DLApiFetchRunnable(
    @JvmField val activity: DLApiActivity,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The activity's url is overwritten on every run, and the job input below uses
                // that value.
                activity.url = "https://youtube.com/watch?v=OqzdUcc3k9Y"
                val info: VideoInfo? = try {
                    // The downloader is updated on the nightly channel before info is fetched. A
                    // failure in either step is printed and tells the user something went wrong.
                    YoutubeDL.getInstance().updateYoutubeDL(activity, YoutubeDL.UpdateChannel._NIGHTLY)
                    YoutubeDL.getInstance().getInfo(activity.url)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    activity.runOnUiThread { ToastHelper.showToast(activity, activity.resources.getString(R.string.somthing)) }
                    // The early return skips enqueueing, so a failure produces no job and no start
                    // toast.
                    return
                }
                val out = System.out
                out.println(info!!.fulltitle)
                out.println(info.duration)
                out.println(info.id)
                val formats = info.formats!!
                // The last entry of the format list is taken, so the list's order decides which
                // format is downloaded.
                val format = formats[formats.size - 1] as VideoFormat
                // The job input carries the url, title, the chosen format's id, codecs and
                // extension, and the video id as taskId.
                val data = Data.Builder()
                    .putString("url", activity.url)
                    .putString("name", info.fulltitle)
                    .putString("formatId", format.formatId)
                    .putString("acodec", format.acodec)
                    .putString("vcodec", format.vcodec)
                    .putString("taskId", info.id)
                    .putString("ext", format.ext)
                    .build()
                val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    .addTag(info.id!!)
                    .setInputData(data)
                    .build()
                // Unique work named by the video id with KEEP means a second request for a video
                // whose job is still pending or running is ignored.
                WorkManagerImpl.getInstance(activity).enqueueUniqueWork(info.id!!, ExistingWorkPolicy.KEEP, request)
                // The start toast is posted even when KEEP ignored the new request.
                activity.runOnUiThread(DLApiFetchRunnable(activity, 1))
            }
            else -> ToastHelper.showToast(activity, activity.resources.getString(R.string.don_start))
        }
    }
}
