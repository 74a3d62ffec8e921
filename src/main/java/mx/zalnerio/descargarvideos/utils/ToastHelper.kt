package mx.zalnerio.descargarvideos.utils

/** Messages and the admin panel's app-wide settings. */
object ToastHelper {
}
