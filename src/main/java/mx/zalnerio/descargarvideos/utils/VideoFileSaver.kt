package mx.zalnerio.descargarvideos.utils

import android.content.Context

/** Saving media and the app's shared helpers. */
object VideoFileSaver {
    /** The context the application attaches: the base context as it is. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base
}
