package mx.zalnerio.descargarvideos.utils

import android.app.Activity
import android.widget.FrameLayout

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

    /** After an interstitial: the ads stand-in has no next ad to prepare. */
    @JvmStatic
    fun showAd(activity: Activity) {
    }

    /** The banner slot: the ads stand-in shows nothing in it. */
    @JvmStatic
    fun loadBanner(activity: Activity, container: FrameLayout) {
    }

    /** The native ad slot: the ads stand-in shows nothing in it. */
    @JvmStatic
    fun loadAddForm(activity: Activity, container: FrameLayout) {
    }
}
