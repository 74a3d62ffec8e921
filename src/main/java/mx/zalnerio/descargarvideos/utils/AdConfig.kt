package mx.zalnerio.descargarvideos.utils

/** The admin panel's ad ids and the ad slots (on the ads stand-in). */
object AdConfig {
    @JvmField var bannerIdStatus: String? = null
    @JvmField var interstitialIdStatus: String? = null
    @JvmField var rewardVideoIdStatus: String? = null
    @JvmField var nativeAdIdStatus: String? = null
    @JvmField var interstitialClicks: String? = null
    @JvmField var nativeAdId: String? = null
    @JvmField var rewardVideoId: String? = null
    @JvmField var rewardId: String? = null
    @JvmField var interstitialId: String? = null
    @JvmField var bannerId: String? = null
}
