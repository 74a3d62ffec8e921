// Stand-in for the ads SDK's mediation interstitial listener; only a library role names it.
package com.google.android.gms.ads.mediation

import com.google.ads.mediation.AbstractAdViewAdapter

interface MediationInterstitialListener {
    fun onAdClosed(adapter: AbstractAdViewAdapter)

    fun onAdOpened(adapter: AbstractAdViewAdapter)
}
