/*
 * Handles a dialog button tap by branching on the action code given at construction and casting
 * target to the screen type that branch expects. Codes 0 and 5 set a flag in the "whatsapp_pref"
 * preferences, and code 2 asks the system to exempt the app from battery optimizations. Code 3
 * wipes the web view's session before reloading, code 6 downloads the chosen video, and any
 * unlisted code opens the app's settings page. If the action and the target type do not match, the
 * cast throws ClassCastException.
 */
package app.callback

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import mx.zalnerio.descargarvideos.activities.GalleryActivity
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi
import mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper.MainActivityLivewallpaper
import mx.zalnerio.descargarvideos.facebookstorysaver.FacebookPrivateWebview
import mx.zalnerio.descargarvideos.models.dlapismodels.VideoModel
import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import mx.zalnerio.descargarvideos.webservices.FbVideoDownloader
import video.download.VideoDownloadTask

/**
 * Dialog button listener shared by several screens; the action selects the handler.
 */
class DialogButtonListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {

    /**
     * which is the tapped button or, for list dialogs, the tapped item's index; only branch 6
     * reads it.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val context = target as GalleryActivityNewUi
                // Mode 0 is MODE_PRIVATE. apply updates the in-memory preferences at once and
                // writes them to disk in the background.
                val sharedPreferences = context.getSharedPreferences("whatsapp_pref", 0)
                sharedPreferences.edit()
                val editor = sharedPreferences.edit()
                editor.putBoolean("istutshownlong", true)
                editor.apply()
            }
            2 -> {
                // Ask the system to exempt the app from battery optimizations.
                val context = target as MainActivityLivewallpaper
                val intent = Intent()
                intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The "package:" URI names this app as the one to exempt. NEW_TASK lets the
                // settings screen start outside the current task.
                intent.setData(Uri.parse("package:" + context.packageName))
                context.startActivity(intent)
            }
            3 -> {
                // Clear the web session and reload Facebook.
                val webview = target as FacebookPrivateWebview
                // History, form data and cache are cleared, and clearCache(true) also deletes disk
                // files. removeAllCookie then drops every cookie, so the reload below starts with
                // no earlier session.
                webview.binding.webView.clearHistory()
                webview.binding.webView.clearFormData()
                webview.binding.webView.clearCache(true)
                CookieSyncManager.createInstance(webview)
                CookieManager.getInstance().removeAllCookie()
                // webview.headers is sent as extra request headers with this load.
                webview.binding.webView.loadUrl("https://www.facebook.com/", webview.headers)
            }
            4 -> {
                // "No feedback" button
                Log.i("awesome_app_rating", "No feedback button clicked.")
                Log.i("awesome_app_rating", "No feedback button has no click listener.")
            }
            5 -> {
                val context = target as GalleryActivity
                val sharedPreferences = context.getSharedPreferences("whatsapp_pref", 0)
                sharedPreferences.edit()
                val editor = sharedPreferences.edit()
                editor.putBoolean("istutshownlong", true)
                editor.apply()
            }
            6 ->
                {
                    // output must be a list of VideoModel. Tapping the third item gives which = 2
                    // and selects videos[2], and an index past the end throws.
                    val videos = (target as VideoDownloadTask).output as ArrayList<*>
                    val videoModel = videos[which] as VideoModel
                    // The file is named "Facebook_" followed by the current epoch milliseconds,
                    // with ".mp4" passed separately.
                    VideoFileSaver.downloadFile(
                        FbVideoDownloader.getInstance(), videoModel.getUrl(),
                        "Facebook_" + java.lang.System.currentTimeMillis(), ".mp4"
                    )
                }
            else -> {
                // Open the app's system settings page.
                val context = target as OnboardingActivity
                // The dialog is closed before settings opens, so it is gone when the user returns.
                dialog.dismiss()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // fromParts builds "package:<packageName>", which the details screen uses to pick
                // the app.
                intent.setData(Uri.fromParts("package", context.packageName, null))
                context.startActivity(intent)
            }
        }
    }
}
