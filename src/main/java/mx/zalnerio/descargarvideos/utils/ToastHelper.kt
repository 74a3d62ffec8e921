package mx.zalnerio.descargarvideos.utils

/** Messages and the admin panel's app-wide settings. */
object ToastHelper {
    /** The admin panel's choice of main screen: the new UI unless it says otherwise. */
    @JvmField var newUi: Boolean = true

    /** The sites the admin panel enables, lowercased. */
    @JvmField var socialMediaSources: ArrayList<String>? = null
}
