/*
 * Connects MainActivityNewUi to consent, billing and value callbacks. Most methods forward to
 * static handlers on the activity, but purchase delivery is handled here. If any purchase is
 * PURCHASED, the shared VideoFileSaver.isPurchased flag is set and the premium banner is hidden.
 * Otherwise the flag is cleared, the banner is shown and "inappads" is stored in preferences.
 */
package app.callback

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import billing.BillingResponseInfo
import billing.PurchasesQueryListener
import billing.PurchasesReceivedListener
import com.android.billingclient.api.Purchase
import common.ValueCallback
import consent.ConsentFormLoadListener
import consent.ConsentInfoUpdateListener
import consent.LoadedConsentForm
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

class MainActivityListener(
    private val activity: MainActivityNewUi
) : ConsentFormLoadListener,
    ConsentInfoUpdateListener,
    PurchasesReceivedListener,
    ValueCallback,
    PurchasesQueryListener {

    override fun onValue(value: Any) {
        // value must be a Boolean, and any other type throws ClassCastException.
        MainActivityNewUi.onValueReceived(activity, value as Boolean)
    }

    override fun onPurchasesReceived(
        result: BillingResponseInfo,
        list: List<Purchase>
    ) {
        println("mypurchase 6.5 = ")
        // One purchased entry is enough: [PENDING, PURCHASED] counts as purchased.
        if (list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            VideoFileSaver.isPurchased = true
            activity.binding.premiumBanner.visibility = View.GONE
            // Every entry is passed on, including ones that are not in the PURCHASED state.
            list.forEach {
                activity.handlesAlreadyPurchased(it)
            }
        } else {
            // An empty list also reaches this branch.
            VideoFileSaver.isPurchased = false
            activity.binding.premiumBanner.visibility = View.VISIBLE
            println("mypurchase 4 = " + result.message)
            // No purchases: store the ads flag.
            val prefs: SharedPreferences =
                activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("inappads", "nnn")
            editor.apply()
        }
    }

    override fun onPurchasesQueried(result: BillingResponseInfo, list: List<Purchase>) {
        MainActivityNewUi.onPurchasesQueried(activity, result, list)
    }

    override fun onConsentFormLoadSuccess(form: LoadedConsentForm) {
        MainActivityNewUi.onConsentFormLoaded(activity, form)
    }

    override fun onConsentInfoUpdateSuccess() {
        MainActivityNewUi.onConsentInfoUpdated(activity)
    }
}
