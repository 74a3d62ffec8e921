/*
 * Implements the main activity's permission, purchase and consent callbacks in one object; most
 * forward straight to MainActivity. mode matters only for activity results: 1 expects a single
 * Boolean grant, any other value a map of permission names to grants. Purchase query results set
 * the shared purchase flag, post a UI runnable and, when nothing is purchased, write a preference.
 */
package mx.zalnerio.descargarvideos.activities

import billing.BillingOutcome
import billing.PurchaseQueryListener
import billing.PurchaseUpdateListener
import com.android.billingclient.api.Purchase
import consent.FormLoadListener
import consent.InfoUpdateListener
import consent.UserConsentForm
import mx.zalnerio.descargarvideos.utils.ToastHelper
import androidx.activity.result.ActivityResultCallback

class MainBillingCallbacks(
    @JvmField val activity: MainActivity,
    @JvmField val mode: Int
) : PurchaseUpdateListener, ActivityResultCallback<Any?>, FormLoadListener, InfoUpdateListener, PurchaseQueryListener {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            1 -> MainActivity.onPermissionResult(activity, result as Boolean)
            else -> MainActivity.onPermissionsResult(activity, result as Map<String, Boolean>)
        }
    }

    override fun onPurchasesQueried(billingResult: BillingOutcome, purchases: List<Purchase>) {
        println("mypurchase 6.5 = ")
        // One PURCHASED entry sets the shared purchase flag, and every returned purchase is handled
        // again one by one. An empty list, or only pending entries, clears the flag.
        if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            ToastHelper.hasPurchase = true
            activity.runOnUiThread(PurchaseStateRunnable(activity, 5))
            for (purchase in purchases) {
                activity.handlesAlreadyPurchased(purchase)
            }
        } else {
            ToastHelper.hasPurchase = false
            activity.runOnUiThread(PurchaseStateRunnable(activity, 6))
            val sharedPreferences = activity.getSharedPreferences("whatsapp_pref", 0)
            sharedPreferences.edit()
            val editor = sharedPreferences.edit()
            // The inappads preference is written only in this branch; the purchased branch leaves
            // it unchanged.
            editor.putString("inappads", "nnn")
            editor.apply()
        }
    }

    override fun onPurchasesChanged(billingResult: BillingOutcome, purchases: List<Purchase>?) {
        // Purchase updates are forwarded unchanged, including a null list.
        MainActivity.onPurchasesUpdated(activity, billingResult, purchases)
    }

    override fun onConsentFormLoadSuccess(consentForm: UserConsentForm) {
        MainActivity.onConsentFormLoaded(activity, consentForm)
    }

    override fun onConsentInfoUpdateSuccess() {
        MainActivity.onConsentInfoUpdated(activity)
    }
}
