package mx.zalnerio.descargarvideos.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.common.PrefStore
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

/** Saving media and the app's shared helpers. */
object VideoFileSaver {
    /** The context the application attaches: the base context as it is. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base

    /** The Cookie header of the Instagram requests (the stored login). */
    @JvmField
    var myInstagramTempCookies: String = ""

    /** Takes the stored Instagram login, when one is stored, as the cookie of the next downloads. */
    @JvmStatic
    fun useStoredLogin(context: Context): Boolean {
        val pref = PrefStore(context).loadInstagramPref()
        if (!InstaFbStatusFragment.isLoggedIn(pref)) return false
        myInstagramTempCookies = InstaFbStatusFragment.cookieOf(pref)
        return true
    }

    /** Browser user agents the Instagram and page requests send. */
    @JvmField
    val userAgents: Array<String> = arrayOf(
        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36",
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36",
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36",
        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Mobile Safari/537.36"
    )

    @JvmField
    val USER_AGENTS: Array<String> = userAgents

    /** The status code the server last answered in its JSON. */
    @JvmField
    var responseCode: Int = 200

    /** A code other than 200 ends the download with the generic message. */
    @JvmStatic
    fun handleResponseCode(activity: MainActivityNewUi) {
        if (responseCode != 200) {
            activity.dismissMyDialog()
            activity.runOnUiThread { showMessage(activity, activity.getString(R.string.somthing)) }
        }
    }

    /** Downloads url into the public Downloads folder as name + ext through the DownloadManager. */
    @JvmStatic
    fun saveFile(context: Context?, url: String?, name: String?, ext: String?) {
        val fileName = name + ext
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    @JvmStatic
    fun saveMedia(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)

    @JvmStatic
    fun download(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)

    @JvmStatic
    fun startDownload(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)

    @JvmStatic
    fun saveVideo(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)

    @JvmStatic
    fun downloadVideo(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)

    /** A file-name part from a media URL: its last path segment without query and extension. */
    @JvmStatic
    fun fileNameFor(url: String?): String {
        val segment = Uri.parse(url ?: "").lastPathSegment ?: return ""
        return segment.substringBeforeLast('.').replace(Regex("[^A-Za-z0-9_-]"), "_")
    }

    @JvmStatic
    fun videoName(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun imageName(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun videoFileName(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun imageFileName(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun videoNameFromUrl(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun imageNameFromUrl(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun videoFileSuffix(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun imageFileSuffix(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun urlSuffix(url: String?): String = fileNameFor(url)

    @JvmStatic
    fun uniqueSuffix(url: String?): String = fileNameFor(url)

    /** The list without repeated entries, in first-seen order. */
    @JvmStatic
    fun removeDuplicates(list: ArrayList<String>?): ArrayList<String> = ArrayList(LinkedHashSet(list ?: emptyList()))

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A message the user confirms: a dialog on a running activity, else a toast. */
    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        if (context is Activity && !context.isFinishing) {
            AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        } else {
            showToast(context, message)
        }
    }

    // (for gallery)
    /** Tells the media store that the file at path changed (saved or deleted); "v" marks a video. */
    @JvmStatic
    fun saveFile(activity: Activity, path: String, type: String) {
        android.media.MediaScannerConnection.scanFile(activity, arrayOf(path), arrayOf(if (type == "v") "video/*" else "image/*"), null)
    }

    @JvmStatic
    fun showError(activity: Activity, message: String?) {
        showToast(activity, message)
    }

    // (for dispatch)
    /** A random index below n, to pick one of the stored user agents. */
    @JvmStatic
    fun pickIndex(n: Int): Int = java.util.Random().nextInt(n)

    /** Every http(s) link in the text, in order. */
    @JvmStatic
    fun extractUrls(text: String): List<*> =
        Regex("https?://[^\\s\"'<>]+").findAll(text).map { it.value }.toList()

    // (for screens)
    /** The subscription flag, kept in ToastHelper.hasPurchase. */
    @JvmStatic
    var isPurchased: Boolean
        get() = ToastHelper.hasPurchase
        set(value) {
            ToastHelper.hasPurchase = value
        }

    /** The admin panel's choice of UI, kept in ToastHelper.newUi. */
    @JvmStatic
    val useNewUi: Boolean get() = ToastHelper.newUi

    /** Saves a Facebook video the user picked (DialogButtonListener action 6). */
    @JvmStatic
    fun downloadFile(context: Context?, url: String?, name: String?, ext: String?) = saveFile(context, url, name, ext)
}
