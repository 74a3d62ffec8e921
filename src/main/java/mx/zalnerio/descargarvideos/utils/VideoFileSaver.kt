package mx.zalnerio.descargarvideos.utils

import android.content.Context

/** Saving media and the app's shared helpers. */
object VideoFileSaver {
    /** The context the application attaches: the base context as it is. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base

    // (for screens)
    /** The subscription flag, kept in ToastHelper.hasPurchase. */
    @JvmStatic
    var isPurchased: Boolean
        get() = ToastHelper.hasPurchase
        set(value) {
            ToastHelper.hasPurchase = value
        }

    /** The admin panel's choice of UI, kept in ToastHelper.newUi. */
    @JvmStatic
    val useNewUi: Boolean get() = ToastHelper.newUi
}
