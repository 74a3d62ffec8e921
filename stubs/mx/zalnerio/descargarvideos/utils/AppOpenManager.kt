// Stand-in for the app-open ad manager on the ads stand-in: fetches an app-open ad that shows nothing.
package mx.zalnerio.descargarvideos.utils

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback

class AppOpenManager(private val context: Context, private val adUnitId: String) {
    @JvmField
    var appOpenAd: AppOpenAd? = null

    fun fetchAd() {
        if (appOpenAd != null) return
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
            }
        })
    }

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
