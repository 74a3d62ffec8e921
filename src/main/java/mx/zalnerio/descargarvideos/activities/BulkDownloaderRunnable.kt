/*
 * Runs on behalf of the bulk-downloader profile screen: mode 0 refreshes its posts, any other mode
 * shows the somthing string as a toast.
 */
package mx.zalnerio.descargarvideos.activities

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.utils.ToastHelper

class BulkDownloaderRunnable(
    @JvmField val activity: BulkDownloaderProfileActivity,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> BulkDownloaderProfileActivity.refreshPosts(activity)
            else -> {
                val context = activity
                ToastHelper.showToast(context, context.resources.getString(R.string.somthing))
            }
        }
    }
}
