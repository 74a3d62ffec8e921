/*
 * Handles full-screen ad events in one of two modes, fixed by which constructor ran. In activity
 * mode it shows another ad and starts the pending intent once the ad closes or fails to show. In
 * mediation mode it forwards open and close events to the mediation listener along with its
 * adapter.
 */
package app.callback

import android.content.Intent
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.AdConfig

class InterstitialAdCallback: FullScreenContentCallback {
    /**
     * mannual is 1 after the mediation constructor and 0 after the activity one. Each branch
     * touches only the fields its own constructor set, since mainActivityNewUi is lateinit and the
     * other fields stay null.
     */
    private var mannual: Int = 0
    private lateinit var mainActivityNewUi: MainActivityNewUi
    private var intent: Intent? = null
    private var adapter: AbstractAdViewAdapter? = null
    private var mediationInterstitialListener: MediationInterstitialListener? = null

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) {
        mannual = 1
        this.adapter= adapter
        this.mediationInterstitialListener = listener
    }

    constructor(mainActivityNewUi: MainActivityNewUi, intent: Intent?) {
        mannual = 0
        this.mainActivityNewUi = mainActivityNewUi
        this.intent = intent
    }

    override fun onAdDismissedFullScreenContent() {
        when(mannual){
            0 ->{
                super.onAdDismissedFullScreenContent()
                AdConfig.showAd(mainActivityNewUi)
                // intent must be non-null here, so a null intent given to the constructor throws
                // when the ad is dismissed.
                mainActivityNewUi.startActivity(intent!!)
            }
            1 ->{

                mediationInterstitialListener!!.onAdClosed(adapter!!)

            }
        }

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(mannual){
            0 ->{              // called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError)
                AdConfig.showAd(mainActivityNewUi)
                mainActivityNewUi.startActivity(intent!!)
            }
            // In mediation mode a failed show is not reported to the listener, so it receives no
            // onAdClosed.
            1 ->{
                super.onAdFailedToShowFullScreenContent(adError)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when(mannual){
            0 ->{              // called when fullscreen content is shown.
                super.onAdShowedFullScreenContent()
            }
            1 ->{
                mediationInterstitialListener!!.onAdOpened(adapter!!)

            }
        }
    }

}
