package app.callback

import android.app.Activity
import android.os.AsyncTask
import android.widget.FrameLayout
import mx.zalnerio.descargarvideos.utils.AdConfig

class MediaSaveTask(
    val activity: Activity,
    val adContainer: FrameLayout,
    val mode: Int
) : AsyncTask<Void?, Void?, Any?>() {
    /**
     * Both modes make the same loadBanner call, so mode changes nothing. The banner is view work,
     * so it runs on the main thread. The result is always Unit.
     */
    override fun doInBackground(vararg params: Void?): Any? {
        when (mode) {
            0 -> {
                activity.runOnUiThread { AdConfig.loadBanner(activity,adContainer) }
            }
            else -> {
                activity.runOnUiThread { AdConfig.loadBanner(activity, adContainer) }
            }
        }
        return Unit
    }


}
