// Stand-in for Google Mobile Ads' app-open ad: loads at once, and showing it reports shown and dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.adsMain
import com.google.android.gms.ads.showNothing

abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = showNothing(fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // Always succeeds; the SDK loads over the network and may report onAdFailedToLoad.
            adsMain.post { callback.onAdLoaded(AppOpenAd(adUnitId)) }
        }
    }
}
