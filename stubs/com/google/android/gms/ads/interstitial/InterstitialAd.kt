// Stand-in for Google Mobile Ads' interstitial: loads at once, and showing it reports shown and dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.adsMain
import com.google.android.gms.ads.showNothing

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Draws nothing and reports shown then dismissed; the SDK displays the ad full screen.
     */
    fun show(activity: Activity) = showNothing(fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            adsMain.post { callback.onAdLoaded(InterstitialAd(adUnitId)) }
        }
    }
}
