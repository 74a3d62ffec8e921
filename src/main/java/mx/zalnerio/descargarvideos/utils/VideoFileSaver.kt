package mx.zalnerio.descargarvideos.utils

import android.content.Context

/** Saving media and the app's shared helpers. */
object VideoFileSaver {
    /** The context the application attaches: the base context as it is. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base

    // (for gallery)
    /** Tells the media store that the file at path changed (saved or deleted); "v" marks a video. */
    @JvmStatic
    fun saveFile(activity: android.app.Activity, path: String, type: String) {
        android.media.MediaScannerConnection.scanFile(activity, arrayOf(path), arrayOf(if (type == "v") "video/*" else "image/*"), null)
    }

    @JvmStatic
    fun showError(activity: android.app.Activity, message: String?) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** A message the user confirms: a dialog on a running activity, else a toast. */
    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        if (context is android.app.Activity && !context.isFinishing) {
            android.app.AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        } else {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
