package mx.zalnerio.descargarvideos.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.async.AdFullScreenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback

/** The app-open ad: fetched at the app's start and shown when a screen comes to the front. */
class AppOpenManager(private val context: Context, private val adUnitId: String) : Application.ActivityLifecycleCallbacks {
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

    /** A loaded ad is shown unless one is showing or the app is bought (AdFullScreenCallback mode 4). */
    override fun onActivityResumed(activity: Activity) {
        val ad = appOpenAd ?: return
        if (isShowingAd || VideoFileSaver.isPurchased) return
        ad.fullScreenContentCallback = AdFullScreenCallback(this, 4)
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
