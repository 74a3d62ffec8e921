// Stand-in for Google Mobile Ads' requests, banners and full-screen callbacks: every load reports
// success, a banner is an empty view, and nothing is shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

internal val adsMain = Handler(Looper.getMainLooper())

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    open fun onAdShowedFullScreenContent() {
    }
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}

abstract class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

/** A banner slot: stays empty and reports each load as done. */
class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        adsMain.post { adListener?.onAdLoaded() }
    }
}

/** Shows a full-screen ad: nothing appears; the callback hears it shown, then dismissed. */
internal fun showNothing(callback: FullScreenContentCallback?) {
    adsMain.post {
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }
}
