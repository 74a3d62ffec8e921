/*
 * Adapts one object to many unrelated callback interfaces, storing a single target and an integer
 * kind. Each override casts target to the type it needs and delegates to it, so calling a method
 * meant for another role fails with ClassCastException. Most constructors fix the kind, and
 * onResponse and onFailure branch on it. The Bundle-backed helpers read push notification
 * parameters: getStringFromBundle resolves a gcm.n. key, falling back to its gcm.notification.
 * form. getJsonArray, getInteger, getEventTime, getLocKey and getLocalizedString are built on it.
 * The InputStream-backed methods read big-endian values and throw EndOfFileException at end of
 * stream.
 */
package app.dispatch

import accessibility.ViewAction

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.coI2_2
import androidx.fragment.app.COMJgt7_2
import androidx.lifecycle.pRnki_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.cOPde_2

import async.ResumeHandle

import binding.Binder

import boundary.BoundaryCasts

import image.EndOfFileException
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.libs.androidnetworking.error.ANError

import compat.InstanceHolder
import compat.LegacySplash
import compat.WorkId

import components.Component
import components.ComponentBinding

import crashreports.ReportController
import crashreports.ReportUploader

import db.StoryUsersAdapter

import delegate.ActionModeHost

import extract.ExtractionCallback

import extractor.ExtractionListener

import factory.BindingFactory

import followers.FollowingScreen

import functions.Transform1
import functions.Transform2

import image.ByteReader

import inject.InstanceProvider

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList

import media.MediaResult

import menu.MenuBuilder
import menu.MenuCallback
import menu.PresenterCallback

import mx.zalnerio.descargarvideos.activities.SplashScreen
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import mx.zalnerio.descargarvideos.models.instafollowers.Edge
import mx.zalnerio.descargarvideos.models.instafollowers.InstagramFollowersModel
import mx.zalnerio.descargarvideos.models.storymodels.InstaStoryModelClass
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain

import network.ResponseListener

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

import profile.InstallCallback

import results.Failures

import retrofit2.Call
import retrofit2.NUPju_2
import retrofit2.Response
import retrofit2.YJMde_2

import settings.AppSettings

import sizing.ViewSize

import splash.ModernSplash

import status.StatusMessenger

import supply.SuppliedValue

import text.TextViewHelper

import app.ui.UiMessage as UiAction

import viewcompat.ViewUtils

import webview.ProviderFactory

import widgets.BindingSpec

// kind selects which of the merged callback roles this instance serves.
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    PresenterCallback, MenuCallback, ResponseListener, InstanceProvider, androidx.datastore.core.CoYr4, ViewSize,
    ProviderFactory, androidx.datastore.core.aux_2, AdViewParentApi, InstallCallback, ByteReader,
    com.bumptech.glide.load.data.YJKfr_2, retrofit2.Callback<JsonObject>, SuccessContinuation<Any?, Void?>, ExtractionCallback,
    BindingFactory, pRnki_2, ViewAction, YJMde_2 {

    /**
     * The target comes from createTarget. Kind 9 gets a LinkedHashMap, kind 10 a HashMap, and any
     * other kind a SharedState. The work-spec methods cast to LinkedHashMap, so they work only on
     * a kind 9 instance.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Kind 14. YhZ hands a CorruptionException to this Transform1 and returns whatever it
     * produces.
     */
    constructor(model: Transform1) : this(model, 14)

    /**
     * A null bundle throws NullPointerException("data"). Otherwise the adapter keeps its own copy,
     * so the caller's later changes to the original key set do not reach it. Kind 22.
     */
    constructor(outState: Bundle?) : this(Bundle(outState ?: throw NullPointerException("data")), 22)

    /**
     * The TextView is wrapped in a TextViewHelper rather than stored directly. Kind 1.
     */
    constructor(textView: TextView) : this(TextViewHelper(textView), 1)

    /**
     * Devices on API 31 or newer get ModernSplash, older ones LegacySplash. Both are kind 13.
     */
    constructor(task: SplashScreen) : this(
        if (Build.VERSION.SDK_INT >= 31) ModernSplash(task) else LegacySplash(task),
        13
    )

    /**
     * The name argument is ignored. The ReportController becomes the target that then() uses to
     * send reports, with kind 21.
     */
    constructor(crashlyticsWorkers: ReportController, name: String?) : this(crashlyticsWorkers, 21)

    companion object {
        // Public and mutable, so code can assign it directly and skip the lazy creation in
        // getInstance.
        @JvmField
        var instance: CallbackAdapter? = null

        // Checks for null outside the lock so calls after the first skip locking. It checks again
        // inside the lock so two racing first callers create only one instance. The instance is
        // built with kind 0, so its target is a SharedState.
        @JvmStatic
        fun getInstance(): CallbackAdapter? {
            if (instance == null) {
                synchronized(CallbackAdapter::class.java) {
                    if (instance == null) {
                        instance = CallbackAdapter(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Used only to shorten keys in log messages. For example "gcm.n.title" becomes
            // "title", and a key without the prefix comes back unchanged.
            return if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key
        }

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // Checks "gcm.n.e" first, then "gcm.notification.e". Only the exact string "1" counts,
            // unlike isTrueValue, which also accepts "true".
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        // Any index other than 9 or 10, including 0 from getInstance, falls through to
        // SharedState.
        private fun createTarget(index: Int): Any {
            when (index) {
                9 -> {
                    return LinkedHashMap<Any?, Any?>()
                }
                10 -> {
                    return HashMap<Any?, Any?>()
                }
                else -> {
                    return SharedState()
                }
            }
        }
    }

    /**
     * The Boolean argument is not used. The call only asks the ActionModeHost target to close the
     * action menu.
     */
    override fun forwardItem(oref: MenuBuilder, arg1: Boolean) {
        (target as ActionModeHost).closeActionMenu(oref)
    }

    /**
     * Matches are gathered into a separate map first and removed afterwards. Removing keys while
     * iterating map2.entries would throw ConcurrentModificationException. Values come back in
     * insertion order, and the result is an empty list when no key matches. Every key must be a
     * WorkId or the cast throws.
     */
    fun drainByWorkSpecId(id: String): List<Any?> {
        var map2 = target as LinkedHashMap<Any?, Any?>
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in map2.entries) {
            if (((entry).key as WorkId).workSpecId == id) {
                map.put(entry.key, entry.value)
            }
        }
        for (key in map.keys) {
            map2.remove(key)
        }
        return map.values.toList()
    }

    /**
     * Returns null when no entry exists for the id.
     */
    fun removeWorkSpec(id: WorkId): cOPde_2? {
        var map2 = target as LinkedHashMap<Any?, Any?>
        return map2?.remove(id) as cOPde_2?
    }

    /**
     * Repeated calls with equal ids return the same stored object. A new one is built only on the
     * first call for a given id.
     */
    fun getOrCreateWorkSpec(id: WorkId): cOPde_2 {
        var map2 = target as LinkedHashMap<Any?, Any?>
        return map2?.getOrPut(id) { cOPde_2(id) } as cOPde_2
    }


    /**
     * Kind 20 only dismisses the FollowingScreen progress dialog, if there is one. Every other
     * kind wraps the throwable with Failures.of and resumes the continuation held in target with
     * that failure.
     */
    override fun onFailure(c: Call<JsonObject>, t: Throwable) {
        when (this.kind) {
            20 -> {
                println("response1122334455:   Failed0")
                var pDialog = (target as FollowingScreen).progressDialog
                pDialog?.dismiss()
            }
            else -> {
                var result = Failures.of(t)
                (target as kotlinx.coroutines.YJKfr_2).resumeWith(result)
            }
        }
    }

    /**
     * Wraps the transform in a YhZ_2 with a null second argument before passing it, with the same
     * handle, to the coI2_2 target.
     */
    override fun COX(data: Transform2, arg1: ResumeHandle): Any? {
        val transformFunction = androidx.datastore.preferences.core.YhZ_2(data, null)
        return (target as coI2_2).COX(transformFunction, arg1)
    }

    override fun notifyMenuChanged(oref: MenuBuilder) {
        var toolbar = target as Toolbar
        var presenter = toolbar.menuView.presenter
        // Menu providers are told about the change only when no overflow menu is showing. The menu
        // callback below is told either way.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.menuHostHelper.providers as CopyOnWriteArrayList<*>) {
                (provider as COMJgt7_2).aux.nJF(oref)
            }
        }

        val cb = toolbar.menuCallback
        cb?.onMenuModeChange(oref)
    }

    /**
     * Arrays with zero or one entries are treated as invalid and logged. For example "[0,100,50]"
     * yields {0,100,50}. A missing or malformed array yields null without a second log line here,
     * since getJsonArray already logged it.
     */
    fun getVibrateTimings(): LongArray? {
        val vibrateTimings = getJsonArray("gcm.n.vibrate_timings")
        try {
            if (vibrateTimings == null) {
                return null
            }
            if (vibrateTimings.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length");
            }
            val size = vibrateTimings.length();
            val timings = LongArray(size)
            for (i in 0 until size) {
                // optLong returns 0 for an entry that is not a number, so such entries become 0
                // rather than failing.
                timings[i] = vibrateTimings.optLong(i)
            }
            return timings;
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.");
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.");
            return null
        }
    }

    /**
     * The menu is reported as opened to the window callback when one is set. The method returns
     * true whether or not a callback exists.
     */
    override fun openMenu(oref: MenuBuilder): Boolean {
        var p2 = target as ActionModeHost
        val callback = p2.window.callback
        if (callback != null) {
            callback.onMenuOpened(108, oref)
        }
        return true
    }

    /**
     * Keeps only "from" and keys starting with "google.c.a.". For example {from, google.c.a.e,
     * gcm.n.title} becomes {from, google.c.a.e}. Keys are read from the input bundle and removed
     * from the copy, so the key set being iterated never changes.
     */
    fun filterExtras(): Bundle {
        val inputBundle = target as Bundle
        val outputBundle = Bundle(inputBundle) // copy the bundle to avoid ConcurrentModificationException
        for (key in inputBundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                outputBundle.remove(key)
            }
        }
        return outputBundle
    }

    /**
     * Big-endian: the first byte is the high byte. Bytes 1 then 2 give (1 shl 8) or 2 = 258.
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        val high = readUnsignedByte()
        val low = readUnsignedByte()
        return ((high.toInt() shl 8) or low.toInt())
    }

    /**
     * Resolves in this order: a literal value under key, then a string resource named by
     * key_loc_key, then formatting with key_loc_args. It returns null when there is no loc key,
     * the resource is missing, or the format arguments are short. For example, title_loc_key
     * "greet" with loc_args ["x"] gives getString(id of greet, "x").
     */
    fun getLocalizedString(res: Resources, packageName: String?, key: String): String? {
        val extra = getStringFromBundle(key)
        if (!TextUtils.isEmpty(extra)) {
            return extra
        }
        val locKey = getLocKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val resId = res.getIdentifier(locKey, "string", packageName)
        if (resId == 0) {
            // The log names the loc-key entry. For "gcm.n.title" this prints "title_loc_key".
            val logPrefix = stripGcmPrefix(key + "_loc_key")
            Log.w("NotificationParams", "$logPrefix resource not found: $key Default value will be used.")
            return null
        }
        val locArgs = getLocArgs(key)
        if (locArgs == null) {
            return res.getString(resId)
        }
        return try {
            res.getString(resId, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            val lockeySanitized = stripGcmPrefix(key)
            val formatArgs = Arrays.toString(locArgs)
            Log.w("NotificationParams",
                    "Missing format argument for $lockeySanitized: $formatArgs Default value will be used.",
                    e)
            null
        }
    }

    override fun EJFgt(): Type {
        return target as Type
    }

    /**
     * On success, shows the stories list, hides the progress view, and installs a horizontal
     * StoryUsersAdapter over the response tray. Any exception, including a null binding or
     * activity hit by !!, is caught. The catch hides the progress view with safe calls, so it
     * cannot fail the same way.
     */
    override fun onSuccess(o: Any) {
        val responseModel = o as InstaStoryModelClass
        val activity = target as InstaFbStatusFragment

        try {
            println("response1122334455_story:  " + responseModel.getTray())

            activity.binding!!.storiesList.visibility = View.VISIBLE

            activity.binding!!.progressView.visibility = View.GONE
            val selectedActivity = activity.myselectedActivity!!
            val tray = responseModel.getTray()
            activity.storyUsersListAdapter = StoryUsersAdapter(selectedActivity, tray, activity)
            val currentActivity = activity.myselectedActivity
            val layoutManager = LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false)
            activity.binding!!.storiesList.layoutManager = layoutManager
            activity.binding!!.storiesList.adapter = activity.storyUsersListAdapter
            activity.storyUsersListAdapter!!.notifyChanged()

        } catch (e: Exception) {
            e.printStackTrace()
            println("response1122334455_storyERROR getallStories:  " + e.message)
            activity.binding?.progressView?.visibility = View.GONE

        }

    }

    /**
     * Accepts "1" or any casing of "true". A missing key gives null, and parseBoolean(null) is
     * false.
     */
    fun isTrueValue(key: String): Boolean {
        val outputBundle = getStringFromBundle(key)
        return "1" == outputBundle || java.lang.Boolean.parseBoolean(outputBundle)
    }

    /**
     * Loops because InputStream.read may return fewer bytes than requested. For example, asking
     * for 10 bytes from a stream holding 4 returns 4; the next call throws. It throws only when
     * end of stream comes before any byte is read. A byteCount of 0 returns 0 without reading.
     * dest must hold at least byteCount bytes.
     */
    @Throws(IOException::class)
    override fun readFully(byteCount: Int, dest: ByteArray): Int {
        var totalBytesRead = 0
        var read_value = 0;
        while (totalBytesRead < byteCount && read_value != -1) {
            read_value = (target as InputStream).read(dest, totalBytesRead, byteCount - totalBytesRead)
            if (read_value != -1) {
                totalBytesRead += read_value
            }
        }
        if (totalBytesRead == 0 && read_value == -1) throw EndOfFileException()
        return totalBytesRead
    }

    /**
     * Same value as getCollapsedPaddingOffset: both return the button's collapsed padding.
     */
    override fun getStartPadding(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun onMenuItemSelected(oref: MenuBuilder, item: MenuItem): Boolean {
        val listener = (target as Toolbar).menuCallback
        return false
    }

    /**
     * A missing or empty value gives null. An unparsable one is logged and also gives null.
     */
    fun getEventTime(): Long? {
        val eventTime = getStringFromBundle("gcm.n.event_time");
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                return java.lang.Long.parseLong(eventTime);
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix("gcm.n.event_time")}($eventTime) into a long");
            }
        }
        return null;
    }

    /**
     * Returns null for a missing, empty or malformed value. The callers treat null as "use the
     * default", and only the malformed case is logged.
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayStr = getStringFromBundle(key)
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            try {
                return JSONArray(jsonArrayStr)
            } catch (e: JSONException) {
                Log.w("NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $jsonArrayStr, falling back to default");
                return null
            }
        }
        return null
    }

    /**
     * Reads key followed by "_loc_args". optString turns each element into text, so [3, "a"]
     * becomes {"3", "a"}. Returns null when that array is missing or malformed.
     */
    fun getLocArgs(key: String?): Array<out Any?>? {
        val jsonArray = getJsonArray("${key}_loc_args") ?: return null
        val size = jsonArray.length()
        val locArgs = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            locArgs[i] = jsonArray.optString(i);
        }
        return locArgs;
    }

    /**
     * ensureActivity is called first so that DownloadVideosMain.activity is available before
     * UiAction 28 is posted to its UI thread.
     */
    override fun refreshOnUi() {
        DownloadVideosMain.ensureActivity()
        DownloadVideosMain.activity.runOnUiThread(UiAction(28))
    }

    override fun getCollapsedPaddingOffset(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedPadding()
    }


    /**
     * Codes 6, 7 and 8 are logged as errors, with result cast to Throwable. For those codes result
     * must be a Throwable or null. Other codes are logged at debug level, and unknown codes such
     * as 9 map to an empty message. The code is always stored on the receiver's resultCode.
     */
    override fun onInstallResult(i: Int, result: Serializable?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, result as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (this.target as ProfileInstallReceiver).resultCode = i
    }

    /**
     * Returns false without touching the view when the behavior refuses the dismiss.
     * layoutDirection 1 is View.LAYOUT_DIRECTION_RTL. The view slides by -width for direction 0 in
     * right-to-left layouts or direction 1 in left-to-right layouts, and by +width otherwise. For
     * example, direction 0 left-to-right moves it right by its width. It is then made fully
     * transparent and the listener is notified.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        val canDismiss = behavior.canSwipeDismissView(view)
        var rtl = 0
        if (canDismiss) {
            val viewRegistry = ViewUtils.viewRegistry
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val swipeDirection = behavior.swipeDirection
            view.offsetLeftAndRight(
                if (swipeDirection == 0 && rtl != 0 || swipeDirection == 1 && rtl == 0) -view.width else view.width
            )
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun YhZ(e: CorruptionException): Any? {
        return (target as Transform1).invoke(e)
    }

    override fun ahx() {}

    /**
     * binding!! throws if the fragment's binding is already gone. The progress view is hidden
     * before the fragment shows its message.
     */
    override fun onError(anError: ANError) {
        anError.printStackTrace()
        println("response1122334455_storyERROR:getallStories1  " + anError.message)
        val activity = target as InstaFbStatusFragment
        activity.binding!!.progressView.visibility = View.GONE
        activity.dismissProgressInstagramAndShowMessage()
    }

    /**
     * With multiple false, the list must be non-null and non-empty, or the !! or index access
     * throws; only its first item is forwarded. A null list with multiple true posts UiAction 29
     * on the activity's UI thread instead of calling the listener.
     */
    override fun onExtractionResult(list: ArrayList<*>?, multiple: Boolean) {
        val listener = target as ExtractionListener
        if (!multiple) {
            println("myresponseis111 exp122 " + list!![0])
            listener.onSingleResult(list[0] as MediaResult)
        } else if (list != null) {
            println("myresponseis111 exp133 " + list[0])
            listener.onResults(list)
        } else {
            DownloadVideosMain.ensureActivity()
            DownloadVideosMain.activity.runOnUiThread(UiAction(29))
        }
    }

    /**
     * Rewinds to position 0 so the next reader starts at the beginning. The cast makes the call
     * use Buffer.position(int) rather than ByteBuffer's covariant override, which older runtimes
     * lack.
     */
    override fun cOPde(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * The fallback applies only when the exact key is absent and starts with "gcm.n.". The
     * gcm.notification. form is used only if the bundle holds it. For example, a bundle holding
     * only "gcm.notification.title" answers "gcm.n.title". If neither key is present, getString
     * returns null.
     */
    fun getStringFromBundle(key: String): String? {
        var lookupKey = key
        val bundle: BaseBundle = target as Bundle
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val altKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Builds a new ComponentBinding from the spec's component and binder on every call.
     */
    override fun create(): Any {
        val spec = target as BindingSpec
        return ComponentBinding(spec.component as Component, spec.binder as Binder)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The factory returns a generic object, and BoundaryCasts.castTo adapts it to the boundary
     * interface. getStatics and getWebkitToCompatConverter follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * checkNotNull throws when the holder's instance is null, so callers never receive null.
     */
    override fun get(): Any {
        val value = (target as InstanceHolder).instance as SuppliedValue
        com.bumptech.glide.util.Preconditions.checkNotNull(value)
        return value
    }

    override fun getData(): kotlinx.coroutines.flow.EJFgt_2 {
        return (target as coI2_2).COX
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    /**
     * Width and height both use the collapsed size, so the parameters describe a square; getWidth
     * and getHeight report the same size.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Enqueues the call with a TaskTarget wrapping the future and returns the future at once. It
     * completes later, when the call's callback runs.
     */
    override fun nJH(call: NUPju_2): Any {
        val future = retrofit2.coJ(call)
        call.YhXde(app.listing.TaskTarget(future, 0))
        return future
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        // InputStream.read returns 0 to 255 for a byte and -1 at end of stream. Only -1 becomes
        // EndOfFileException.
        val ch = (target as InputStream).read()
        if (ch == -1) {
            throw EndOfFileException();
        }
        return ch.toShort()
    }

    /**
     * Kind 20 dismisses the dialog first, then parses the body into the followers model and
     * appends each edge's node before refreshing the adapter. Any parsing failure is caught and
     * printed. Every other kind resumes the continuation with the whole Response object, not its
     * body.
     */
    override fun onResponse(c: Call<JsonObject>, response: Response<JsonObject>) {
        when (kind) {
            20 -> {
                val out = System.out
                out.println("response1122334455_jsomobj:   " + response)
                val dialog = this.target as FollowingScreen
                dialog.progressDialog?.dismiss()
                try {
                    var resultResponse = response.body() as JsonObject

                    var json_string = resultResponse.toString()

                    out.println("hvjksdhfhdkd " + json_string)

                    dialog.edgeFollow = (Gson().fromJson(json_string, InstagramFollowersModel::class.java) as InstagramFollowersModel)
                        .getData().getUser().getEdge_follow()

                    for (i in 0 until dialog.edgeFollow.getEdges().size) {
                        var node = (dialog.edgeFollow.getEdges().get(i) as Edge).getNode()
                        dialog.nodes.add(node)
                        println("hvjksdhfhdkd " + node.getIsVerified());
                    }
                    dialog.adapter.notifyChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // A separate try, so a failed parse above still reaches here. If reading the
                    // page info throws, for example because edgeFollow was never set, endCursor
                    // becomes the empty string.
                    dialog.endCursor = dialog.edgeFollow.getPage_info().getEnd_cursor()
                    println("response1122334455cursor:   cursor value " + dialog.endCursor)

                } catch (e: Exception) {
                    dialog.endCursor = ""
                    e.printStackTrace()
                }
            }
            else -> {
                (target as kotlinx.coroutines.YJKfr_2).resumeWith(response)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        return AdView.`access$001`(target as AdView, newConfig)
    }

    /**
     * Appends "_loc_key", for example "gcm.n.title_loc_key". getStringFromBundle may then resolve
     * it under "gcm.notification.title_loc_key".
     */
    fun getLocKey(key: String?): String? {
        return getStringFromBundle("${key}_loc_key")
    }

    /**
     * A missing or empty value gives null. A non-integer such as "1.5" is logged and also gives
     * null.
     */
    fun getInteger(key: String): Int? {
        val integerStr = getStringFromBundle(key);
        if (!TextUtils.isEmpty(integerStr)) {
            try {
                return Integer.parseInt(integerStr);
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of ${stripGcmPrefix(key)}($integerStr) into an int");
            }
        }
        return null;
    }

    /**
     * Needs exactly three entries: a color string followed by two integers, for example
     * ["#FF0000", 100, 200]. Color.parseColor throws IllegalArgumentException for an unknown
     * color, which the second catch logs. A color equal to Color.BLACK is rejected the same way.
     * optInt gives 0 for a non-numeric second or third entry.
     */
    fun getLightSettings(): IntArray? {
        val aa = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        try {
            if (aa.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }

            val colorStr = aa.optString(0);
            val lightArgb = Color.parseColor(colorStr);
            if (lightArgb == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = lightArgb;
            lightSettings[1] = aa.optInt(1);
            lightSettings[2] = aa.optInt(2);
            return lightSettings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $aa. Skipping setting LightSettings");
            return null
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: $aa. ${e.message}. Skipping setting LightSettings");
            return null
        }
    }

    /**
     * The pending hide is removed before a new one is posted, so each message restarts the 2000 ms
     * timer instead of being hidden early by an older one. The hide is rescheduled even when
     * messageView is null.
     */
    override fun prn(message: Any?) {
        val sequence = message as CharSequence?
        val messenger = target as StatusMessenger
        val handler = messenger.handler
        val hideTask = messenger.hideTask
        handler.removeCallbacks(hideTask)
        val messageView = messenger.messageView
        if (messageView != null) {
            messageView.text = sequence
        }
        messenger.handler.postDelayed(hideTask, 2000L)
    }

    /**
     * A negative n returns 0. InputStream.skip may skip fewer bytes or none, so the loop falls
     * back to reading single bytes and stops at end of stream. For example, n = 5 with skip
     * returning 3 and then 0, followed by two successful reads, returns 5. At end of stream it
     * returns however many bytes were skipped.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        if (n < 0) return 0
        var toSkip: Long = n
        while (toSkip > 0) {
            val amount = (target as InputStream).skip(toSkip)
            if (amount > 0) {
                toSkip -= amount
            } else { // Could not skip: switch to read().
                if ((target as InputStream).read() == -1) {
                    break; // EOF
                } else {
                    toSkip--
                }
            }
        }
        return n - toSkip
    }

    /**
     * Null settings produce an already completed task, so no reports are sent. Otherwise pending
     * reports are sent and a job is submitted to the report queue on the common executor. The
     * returned task completes only when both have completed.
     */
    override fun then(arg1: Any?): Task<Void?> {
        val task: Task<Void?>
        if ((arg1 as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null)
            task = Tasks.forResult(null)
        } else {
            val tasks = arrayOfNulls<Task<*>>(2)
            val crashlyticsWorkers = target as ReportController
            tasks[0] = ReportUploader.sendPendingReports(crashlyticsWorkers.uploader)
            val uploader = crashlyticsWorkers.uploader
            tasks[1] = uploader.reportQueue.submit(null, uploader.executors.common)
            task = Tasks.whenAll(*tasks)
        }
        return task
    }
}
