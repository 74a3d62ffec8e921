package mx.zalnerio.descargarvideos.utils

import android.content.Context
import android.widget.Toast

/** Messages and the admin panel's app-wide settings. */
object ToastHelper {
    // (for premium)
    @JvmStatic
    fun showToast(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
