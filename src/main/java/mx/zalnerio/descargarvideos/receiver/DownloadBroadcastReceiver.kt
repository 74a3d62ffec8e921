package mx.zalnerio.descargarvideos.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import mx.zalnerio.descargarvideos.R

/** Tells the user when a download that the app handed to the DownloadManager has finished. */
class DownloadBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show()
        }
    }
}
