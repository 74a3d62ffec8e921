/*
 * Routes network, billing and admin-panel responses through one callback object, where mode picks
 * the branch and target is cast to the type that branch needs. Retrofit results fill the profile
 * posts list (mode 0) or the user search results (mode 2); other modes only dismiss a progress
 * dialog. Billing setup and disconnect events drive the coins screen (mode 1), the main activity
 * (mode 4) or the subscription screen (other modes). The JSON listener ignores mode: it applies
 * admin-panel settings to the shared ad and social-media configuration, and on error reloads the
 * stored copy. A target of the wrong type for its mode throws ClassCastException.
 */
package mx.zalnerio.descargarvideos.activities

import adapters.InstagramUsersAdapter
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingOutcome
import billing.BillingStateListener
import billing.ProductDetailsQueryBuilder
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.libs.androidnetworking.error.ANError
import common.ProductQueryBuilder
import events.ResultListener
import handlers.PurchaseQueryHandler
import helpers.PrintHelper
import java.util.Locale
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.models.adminpanel.AppSettings
import mx.zalnerio.descargarvideos.models.bulkdownloader.UserProfileDataModelBottomPart
import mx.zalnerio.descargarvideos.models.bulkdownloader.UserUser
import mx.zalnerio.descargarvideos.utils.AdConfig
import mx.zalnerio.descargarvideos.utils.ToastHelper
import network.JsonResponseListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallbacks(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Callback<JsonObject>, BillingStateListener, JsonResponseListener, ResultListener {

    private fun noOp() {
    }

    /**
     * Mode 0 hides the profile loading view, mode 2 only logs, and any other mode dismisses the
     * target dialog.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        when (mode) {
            0 -> {
                BulkDownloaderProfileActivity.getBinding(target as BulkDownloaderProfileActivity).loadingView.visibility = View.GONE
                println("hvjksdhfhdkd eeee  vv " + t.localizedMessage)
            }
            2 -> println("response1122334455:   Failed0")
            else -> {
                println("response1122334455:   Failed0")
                // The nullable cast lets a null target pass without dismissing anything; a
                // non-null target of another type still throws.
                val dialog = target as ProgressDialog?
                dialog?.dismiss()
            }
        }
    }

    /**
     * Admin panel response. It is acted on only when its status field is true. The raw JSON is
     * parsed and applied, and stored only once that worked, so a bad answer keeps the stored copy.
     */
    override fun onResponse(response: JSONObject) {
        // The cast is outside the try, so a non-Context target throws out of this method instead
        // of reaching the fallback.
        val context = target as Context
        try {
            println("Apidata datais  " + response.toString())
            // getBoolean throws if status is missing or not convertible to a boolean, which lands
            // in the catch and reloads the stored data.
            if (JSONObject(response.toString()).getBoolean("status")) {
                val sharedPreferences = context.getSharedPreferences("whatsapp_pref", 0)
                sharedPreferences.edit()
                val data = response.toString()
                val editor = sharedPreferences.edit()
                editor.putString("adminpanelapidata", data)
                val sharedPreferences1 = context.getSharedPreferences("whatsapp_pref", 0)
                sharedPreferences1.edit()
                var settings: AppSettings? = null
                try {
                    // A parse failure is printed and leaves settings null, so the dereference
                    // below throws and the outer catch reloads the stored data.
                    settings = Gson().fromJson(data, AppSettings::class.java) as AppSettings?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (settings!!.adIds != null) {
                    // Only the first ad-ID entry is used; an empty list throws and ends in the
                    // outer catch.
                    val id = settings.adIds[0]
                    AdConfig.bannerIdStatus = id.bannerIDStatus
                    AdConfig.interstitialIdStatus = id.intIDStatus
                    AdConfig.rewardVideoIdStatus = id.rewardVideoIDStatus
                    AdConfig.nativeAdIdStatus = id.nativeAdIDStatus
                    AdConfig.interstitialClicks = id.intClicks
                    AdConfig.nativeAdId = id.nativeAdID
                    AdConfig.rewardVideoId = id.rewardVideoID
                    // rewardVideoId and rewardId receive the same value.
                    AdConfig.rewardId = id.rewardVideoID
                    AdConfig.interstitialId = id.intID
                    AdConfig.bannerId = id.bannerID
                    context.resources.getString(R.string.AdmobAppId)
                    // newUi comes from the first settings entry and is set only when ad IDs are
                    // present.
                    ToastHelper.newUi = settings.settings[0].newUi
                }
                if (settings.socialMedias != null) {
                    // The shared list is cleared if it exists or created otherwise, so repeated
                    // responses do not pile up entries.
                    val list = ToastHelper.socialMediaSources
                    if (list != null) {
                        list.clear()
                    } else {
                        ToastHelper.socialMediaSources = ArrayList()
                    }
                    for (media in settings.socialMedias) {
                        // Only status 1 sources are kept, lower-cased in the default locale;
                        // sources "Alpha" (1) and "Beta" (0) give ["alpha"].
                        if (media.status == 1) {
                            ToastHelper.socialMediaSources!!.add(media.source.lowercase(Locale.getDefault()))
                        }
                    }
                }
                // Reached only after every step above succeeded; apply() writes in the background.
                editor.apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("Apidata error " + e.message)
            SplashScreen.getExistingAdminPanelData(context)
        }
    }

    /**
     * Mode 1 reconnects at once with a fresh mode-1 callback, so setup runs again; mode 4 does
     * nothing; other modes post a mode-0 runnable on the subscription screen's UI thread.
     */
    override fun onDisconnected() {
        when (mode) {
            1 -> {
                val activity = target as CoinsConsumableItemsActivity
                Log.d(activity.TAG, "connectGooglePlayBilling ")
                activity.billingClient.startConnection(ApiCallbacks(activity, 1))
            }
            4 -> {
            }
            else -> {
                val runnable = SubscriptionUiRunnable(this, 0)
                (target as SubscriptionActivity).runOnUiThread(runnable)
            }
        }
    }

    override fun onSetupFinished(billingResult: BillingOutcome) {
        when (mode) {
            // Mode 1 acts only on response code 0, querying the coins_100 and coins_500 in-app
            // products together; any other code does nothing.
            1 -> if (billingResult.responseCode == 0) {
                val activity = target as CoinsConsumableItemsActivity
                Log.d(activity.TAG, "showProducts ")
                val productBuilder = ProductQueryBuilder(17, false)
                productBuilder.productId = activity.getString(R.string.coins_100)
                productBuilder.productType = "inapp"
                val product = productBuilder.build()
                val productBuilder1 = ProductQueryBuilder(17, false)
                productBuilder1.productId = activity.getString(R.string.coins_500)
                productBuilder1.productType = "inapp"
                val list = ImmutableList.of(product, productBuilder1.build())
                val paramsBuilder = ProductDetailsQueryBuilder()
                paramsBuilder.setProductList(list)
                val params = paramsBuilder.build()
                activity.billingClient.queryProductDetails(params, CoinProductsListener(activity))
            }
            // Mode 4 does not check the response code: it loads the subscription packages, then
            // queries existing subscription purchases with a MainBillingCallbacks listener.
            4 -> {
                val activity = target as MainActivity
                try {
                    println("mypurchase 2 = ")
                    activity.loadAllSubscribePackage()
                    val client = activity.billingClient
                    val listener = MainBillingCallbacks(activity, 5)
                    client!!.queryPurchases("subs", listener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Other modes swap the message view for the list, post a mode-1 runnable and query
                // subscription purchases; exceptions are only printed.
                val activity = target as SubscriptionActivity
                try {
                    println("mypurchase 2 = ")
                    (activity.binding.messageView as TextView).visibility = View.GONE
                    (activity.binding.listView as RecyclerView).visibility = View.VISIBLE
                    activity.runOnUiThread(SubscriptionUiRunnable(this, 1))
                    val client = activity.billingClient
                    val handler = PurchaseQueryHandler(this, 23)
                    client.queryPurchases("subs", handler)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A network error for the admin-panel request reloads the stored data, the same fallback
     * onResponse uses.
     */
    override fun onError(e: ANError) {
        e.printStackTrace()
        println("Apidata error " + e.message)
        SplashScreen.getExistingAdminPanelData(target as Context)
    }

    /**
     * Retrofit calls this for any HTTP status; a non-success response has a null body, so body()!!
     * throws into each branch's catch.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (mode) {
            0 -> {
                val activity = target as BulkDownloaderProfileActivity
                // Mode 0 appends the fetched page of posts and its end cursor to the activity; the
                // adapter is notified even when parsing failed.
                BulkDownloaderProfileActivity.getBinding(activity).loadingView.visibility = View.GONE
                println("hvjksdhfhdkd userpkId vv " + BulkDownloaderProfileActivity.getUserPkId(activity) + " username")
                try {
                    val gson = Gson()
                    val body = response.body()!!
                    val part = gson.fromJson(body.toString(), UserProfileDataModelBottomPart::class.java) as UserProfileDataModelBottomPart
                    BulkDownloaderProfileActivity.getPostEdges(activity)
                        .addAll(part.data.user.edge_owner_to_timeline_media.edges)
                    // A parse failure before this line leaves the previously stored cursor in
                    // place.
                    BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL = part.data.user
                        .edge_owner_to_timeline_media.page_info.end_cursor
                } catch (e: Exception) {
                    val out = System.out
                    PrintHelper.printError(e, StringBuilder("hvjksdhfhdkd eeee  vv errrrrrrr"), out)
                }
                activity.listAllProfilePostsInstagramUserAdapter.notifyDataSetChanged()
            }
            2 -> {
                println("response1122334455_jsomobj:   " + response)
                val activity = target as InstagramBulkDownloaderSearch
                // Mode 2 dismisses the progress dialog if present, then builds a fresh list from
                // each users[i].user object and installs a new adapter.
                if (InstagramBulkDownloaderSearch.getProgressDialog(activity) != null) {
                    InstagramBulkDownloaderSearch.getProgressDialog(activity)?.dismiss()
                }
                val list = ArrayList<UserUser>()
                try {
                    val body = response.body()!!
                    val users = body.get("users") as JsonArray
                    // A failure on any entry stops the loop and skips installing the adapter, so
                    // the screen keeps its previous list.
                    for (i in 0 until users.size()) {
                        val user = Gson().fromJson(
                            users.get(i).asJsonObject.get("user").asJsonObject.toString(),
                            UserUser::class.java
                        ) as UserUser
                        list.add(user)
                        println("hvjksdhfhdkd " + user.is_verified)
                    }
                    InstagramBulkDownloaderSearch.getBinding(activity).usersRecycler.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
                    InstagramBulkDownloaderSearch.setUsersAdapter(activity, InstagramUsersAdapter(list, activity))
                    InstagramBulkDownloaderSearch.getBinding(activity).usersRecycler
                        .setAdapter(InstagramBulkDownloaderSearch.getUsersAdapter(activity))
                    InstagramBulkDownloaderSearch.getUsersAdapter(activity).notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Any other mode requires a non-null ProgressDialog target, dismisses it and only
                // prints the body.
                val out = System.out
                out.println("response1122334455_jsomobj:   " + response)
                (target as ProgressDialog).dismiss()
                try {
                    out.println("hvjksdhfhdkd " + response.body()!!.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
