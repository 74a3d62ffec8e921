package mx.zalnerio.descargarvideos.utils

/** The admin panel's ad ids and the ad slots (on the ads stand-in). */
object AdConfig {
}
