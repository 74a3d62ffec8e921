package mx.zalnerio.descargarvideos.utils

import android.content.Context
import android.widget.Toast

/** Messages and the admin panel's app-wide settings. */
object ToastHelper {
    /** The admin panel's choice of main screen: the new UI unless it says otherwise. */
    @JvmField var newUi: Boolean = true

    /** The sites the admin panel enables, lowercased. */
    @JvmField var socialMediaSources: ArrayList<String>? = null

    /** Whether the store reports a subscription. */
    @JvmField var hasPurchase: Boolean = false

    @JvmStatic
    fun showToast(context: Context?, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
