/*
 * Bundles several unrelated behaviours into one class. Each constructor fixes `type` and loads
 * `first` and `second` with the objects one role needs, and each method casts them back to those
 * classes. The roles are: Retrofit callbacks that either save media on the main screen or relay to
 * another callback's executor; action-mode delegation and teardown; insets dispatch over a
 * layout's children; child-visibility searches over a LayoutHelper; billing event logging;
 * remote-config rollout parsing; stack-trace trimming; and a shared request queue reached through
 * `getInstance`. Calling a method on a wrapper built for another role fails at the first cast.
 */
package app.media

import app.actionmode.ActionModeCallback
import app.actionmode.ActionModeRequest
import app.bitmap.BitmapFileEncoder
import app.bitmap.PooledBitmap
import app.callback.DialogErrorRunnable
import app.callback.InstaLoginTypeToken
import app.common.ListHelper
import app.common.PrefStore
import app.config.ConfigSource
import app.config.ConfigUpdate
import app.model.CookieEntry
import app.core.ActionModeProvider
import app.crash.TrimmingStrategy
import app.destination.Destinations
import app.dispatch.CallbackAdapter
import app.dispatch.ExecutorSet
import app.encoding.PayloadEncoding
import video.download.VideoDownloadTask
import app.image.ImageResource
import app.inject.ValueProvider
import app.insets.ActionModeCallbacks
import app.insets.InsetsCompat
import app.insets.ViewInsetsHelper
import app.insets.ViewPropertyAnimatorCompat
import app.insets.ViewUtils
import app.layout.LayoutHelper
import app.layout.ViewSearchState
import app.listing.ListingHost
import app.listing.TaskTarget
import app.menu.MenuBuilder
import app.misc.FallbackTrimmer
import app.misc.PayloadTransformer
import app.options.Priority
import app.options.ResultHandler
import app.pool.BitmapRecycler
import app.provide.StoreProvider
import app.registry.ComponentRegistry
import app.request.NetworkRequest
import app.rollout.RolloutAssignmentBuilder
import app.rollout.RolloutsState
import app.scheduling.EventRepository
import app.scheduling.RolloutsConstants
import app.scheduling.WorkScheduler
import app.support.ActionModeFadeListener
import app.support.ActionModeHost
import app.support.BillingLogService
import app.support.SupportDelegate
import app.sync.SyncGuard
import app.time.TimeSource
import app.transport.TransportHub
import app.widget.InsetsLayout

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.work.NJE_2

import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.libs.androidnetworking.error.ANError

import java.io.File
import java.io.PrintStream
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.coVde_2

/**
 * Multi-purpose holder whose behaviour is selected by [type]; [first] and [second]
 * carry whatever objects the chosen behaviour works on.
 */
class TaskWrapper
    : ActionModeCallback,
    ActionModeCallbacks, Callback<Any?>, ResultHandler, ValueProvider,
    TrimmingStrategy, ActionModeProvider {

    // Fixed at construction. Among the methods here, only onFailure and onResponse branch on it (5
    // versus everything else); the rest simply assume `first` and `second` hold what their
    // constructor put there.
    @JvmField
    val type: Int

    // Its runtime class depends on the constructor used, and every method casts it unchecked to
    // the class it needs.
    @JvmField
    var first: Any? = null

    // For relayed callbacks this holds the coVde_2 whose CoB executor receives the result; in
    // other roles it holds the partner object of `first`.
    @JvmField
    var second: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    // Arguments arrive as second-then-first, the reverse of the field order.
    constructor(type: Int, second: Any?, first: Any?) {
        this.type = type
        this.second = second
        this.first = first
    }

    // Arguments arrive as first, type, second; the Boolean is not stored anywhere.
    constructor(first: Any?, type: Int, second: Any?, flag: Boolean) {
        this.type = type
        this.first = first
        this.second = second
    }

    // Takes the Bitmap out of the resource's BitmapDrawable and pairs it with the BitmapRecycler
    // in `first` as a PooledBitmap. The BitmapFileEncoder in `second` then writes it to `file`.
    // `resource` must be an ImageResource whose get() returns a BitmapDrawable.
    override fun encode(resource: Any?, file: File?, options: Priority?): Boolean {
        return (second as BitmapFileEncoder).encode(
            PooledBitmap(
                ((resource as ImageResource).get() as BitmapDrawable).bitmap,
                first as BitmapRecycler
            ), file, options
        )
    }

    // Same constant whatever options are passed.
    override fun encodeStrategy(options: Priority?): Int {
        return 2
    }

    // Creates a new WorkScheduler on every call. `first` must be a StoreProvider whose product is
    // also an EventRepository, and `second` a SyncGuard.
    override fun get(): Any {
        val timeSource = TimeSource(19)
        val registry = ComponentRegistry(19)
        val defaults = RolloutsConstants.DEFAULT
        val store = (first as StoreProvider).get()
        return WorkScheduler(timeSource, registry, defaults, store as EventRepository, second as SyncGuard)
    }

    // Traces of 1024 frames or fewer are returned as they are, with no strategy consulted.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        // `first` is the array from the Array<TrimmingStrategy> constructor. The loop reads only
        // index 0, so the array needs at least one element once a trace exceeds 1024 frames.
        val strategies = first as Array<TrimmingStrategy>
        var trimmed = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        // If the strategy still leaves more than 1024 frames, the FallbackTrimmer in `second` gets
        // the result. For example, 3000 frames cut to 1500 go on to the fallback, while a cut to
        // 800 is returned directly.
        return if (trimmed.size > 1024) (second as FallbackTrimmer).trim(trimmed) else trimmed
    }

    // Pure delegation to the wrapped ActionModeCallback in `first`, as in onActionItemClicked.
    override fun onCreateActionMode(mode: ActionModeRequest, menu: MenuBuilder): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    // The wrapped callback hears of the end first, and then the ActionModeHost in `second` tears
    // down its own state.
    override fun onDestroyActionMode(mode: ActionModeRequest) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val actionModeHost = second as ActionModeHost
        // Cancels a pending show of the popup so it cannot appear after the mode has ended.
        if (actionModeHost.actionModePopup != null) {
            actionModeHost.window.decorView.removeCallbacks(actionModeHost.showActionModePopup)
        }
        if (actionModeHost.actionModeView != null) {
            // Any fade still running is cancelled so two animators do not both drive alpha. The
            // new animator is stored on the host so the next teardown can cancel it in turn.
            val fadeAnimator: ViewPropertyAnimatorCompat? = actionModeHost.fadeAnimator
            if (fadeAnimator != null) {
                fadeAnimator.cancel()
            }
            val animator: ViewPropertyAnimatorCompat = ViewUtils.animate(actionModeHost.actionModeView)
            animator.alpha(0.0f)
            actionModeHost.fadeAnimator = animator
            // The listener receives this wrapper and code 2; what happens at the end of the fade
            // is up to ActionModeFadeListener.
            animator.setListener(ActionModeFadeListener(this, 2))
        }
        (actionModeHost.appCallback as SupportDelegate).onSupportActionModeFinished(actionModeHost.actionMode)
        // Cleared only after the app delegate has been handed the finished mode, so that call
        // still gets the live reference.
        actionModeHost.actionMode = null
        val subDecor: ViewGroup = actionModeHost.subDecor
        // Insets are requested again after teardown, and then the host refreshes its state.
        ViewInsetsHelper.requestApplyInsets(subDecor)
        actionModeHost.refreshState()
    }

    override fun onActionItemClicked(mode: ActionModeRequest, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    // Type 5 wrappers hold MainActivityNewUi in `first`. A failed call closes its dialog and posts
    // DialogErrorRunnable with code 10 to the UI thread; other types relay the failure with code
    // 10.
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (type) {
            5 -> {
                println("response1122334455:   Failed0")
                val mainActivityNewUi = first as MainActivityNewUi
                mainActivityNewUi.dismissMyDialog()
                mainActivityNewUi.runOnUiThread(DialogErrorRunnable(mainActivityNewUi, 10))
            }
            else -> {
                // Hand the failure to the wrapped callback on its executor
                (second as coVde_2).CoB.execute(NJE_2(this, 10, first as Callback<*>, t))
            }
        }

    }

    // Type 5 parses the media response and saves files through the activity. Every other type
    // relays the response to the Callback in `first` with code 9.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (type) {
            5 -> {
                val mainActivityNewUi = first as MainActivityNewUi
                try {
                    // The body must already be a Gson JsonElement, and the model type comes from
                    // InstaLoginTypeToken. Any cast, parse or index failure below falls into the
                    // catch block.
                    val modelType: Type = InstaLoginTypeToken().type
                    val parsed: Any? = Gson().fromJson(response.body() as JsonElement, modelType)
                    val modelInstaWithLogin = parsed as ModelInstaWithLogin
                    // Reading items[0] here also means an empty items list throws before any
                    // download and takes the fallback path.
                    println("workkkkk777 " + modelInstaWithLogin.items[0].code)
                    // Media type 8 is a carousel holding several videos and images
                    if (modelInstaWithLogin.items[0].mediaType == 8) {
                        // The username plus "_" prefixes every saved file name. For example, user
                        // "abc" and a fileNameFor result "x" give "abc_x", with ".mp4" or ".png"
                        // passed as a separate argument.
                        mainActivityNewUi.myInstaUsername =
                                modelInstaWithLogin.items[0].user.username + "_"
                        val arrayList = modelInstaWithLogin.items[0].carouselMedia
                        // Each carousel entry is saved in turn. mediaType 2 takes the first video
                        // version as ".mp4"; any other value takes the first image candidate as
                        // ".png". dismissMyDialog runs after every entry, not once at the end.
                        for (i in arrayList.indices) {
                            if (arrayList[i].mediaType == 2) {
                                mainActivityNewUi.myVideoUrlIs =
                                        arrayList[i].videoVersions[0].geturl()
                                VideoFileSaver.download(
                                    mainActivityNewUi, mainActivityNewUi.myVideoUrlIs,
                                    mainActivityNewUi.myInstaUsername +
                                            VideoFileSaver.fileNameFor(mainActivityNewUi.myVideoUrlIs), ".mp4"
                                )
                                mainActivityNewUi.dismissMyDialog()
                                // The URL fields on the activity are cleared after each download,
                                // so the next entry starts from a blank field.
                                mainActivityNewUi.myVideoUrlIs = ""
                            } else {
                                mainActivityNewUi.myPhotoUrlIs =
                                        arrayList[i].imageVersions2.candidates[0].geturl()
                                VideoFileSaver.download(
                                    mainActivityNewUi, mainActivityNewUi.myPhotoUrlIs,
                                    mainActivityNewUi.myInstaUsername +
                                            VideoFileSaver.fileNameFor(mainActivityNewUi.myPhotoUrlIs), ".png"
                                )
                                mainActivityNewUi.myPhotoUrlIs = ""
                                mainActivityNewUi.dismissMyDialog()
                            }
                        }
                    } else {
                        // A single item follows the same 2-versus-other split as the carousel
                        // entries.
                        val item  = modelInstaWithLogin.items[0]
                        mainActivityNewUi.myInstaUsername =
                                modelInstaWithLogin.items[0].user.username + "_"
                        if (item.mediaType == 2) {
                            mainActivityNewUi.myVideoUrlIs = item.videoVersions[0].geturl()
                            VideoFileSaver.download(
                                mainActivityNewUi, mainActivityNewUi.myVideoUrlIs,
                                mainActivityNewUi.myInstaUsername +
                                        VideoFileSaver.fileNameFor(mainActivityNewUi.myVideoUrlIs), ".mp4"
                            )
                            mainActivityNewUi.dismissMyDialog()
                            mainActivityNewUi.myVideoUrlIs = ""
                        } else {
                            mainActivityNewUi.myPhotoUrlIs =
                                    item.imageVersions2.candidates[0].geturl()
                            VideoFileSaver.download(
                                mainActivityNewUi, mainActivityNewUi.myPhotoUrlIs,
                                mainActivityNewUi.myInstaUsername +
                                        VideoFileSaver.fileNameFor(mainActivityNewUi.myPhotoUrlIs), ".png"
                            )
                            mainActivityNewUi.dismissMyDialog()
                            mainActivityNewUi.myPhotoUrlIs = ""
                        }
                    }
                } catch (e: Exception) {
                    // Any exception above, including a failed download, leads here, and the
                    // cookie-based route is tried next.
                    val err: PrintStream = System.err
                    err.println("workkkkkkkkk 5nn errrr " + e.message)
                    try {
                        err.println("workkkkkkkkk 4")
                        // Fall back to the older cookie-based download when a stored login exists
                        val pref: ModelInstagramPref? = PrefStore(mainActivityNewUi).loadInstagramPref()
                        // A stored user id counts only when it is non-null, non-empty and not
                        // "oopsDintWork". The session id is inserted as stored, without its own
                        // check.
                        if (pref != null && pref.getPREFERENCE_USERID() != null
                            && pref.getPREFERENCE_USERID() != "oopsDintWork"
                            && pref.getPREFERENCE_USERID() != "") {
                            err.println("workkkkkkkkk 5.2")
                            // `second` must be a String in type 5 wrappers. It goes to the older
                            // routine together with a cookie header built from the stored ids.
                            mainActivityNewUi.downloadInstagramImageOrVideodata_old(
                                second as String,
                                "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID()
                            )
                        } else {
                            // With no usable login, the dialog closes and error code 11 is shown.
                            mainActivityNewUi.dismissMyDialog()
                            err.println("workkkkkkkkk 5.1")
                            e.printStackTrace()
                            mainActivityNewUi.runOnUiThread(DialogErrorRunnable(mainActivityNewUi, 11))
                        }
                    } catch (ee: Exception) {
                        // If the fallback itself throws, code 12 is shown. If even that reporting
                        // throws, code 13 is posted without calling dismissMyDialog again.
                        try {
                            mainActivityNewUi.dismissMyDialog()
                            System.err.println("workkkkkkkkk 5.1")
                            ee.printStackTrace()
                            mainActivityNewUi.runOnUiThread(DialogErrorRunnable(mainActivityNewUi, 12))
                        } catch (r: Exception) {
                            r.printStackTrace()
                            mainActivityNewUi.runOnUiThread(DialogErrorRunnable(mainActivityNewUi, 13))
                        }
                    }
                }
            }
            else -> {
                // Hand the response to the wrapped callback on its executor
                (second as coVde_2).CoB.execute(NJE_2(this, 9, first as Callback<*>, response))
            }
        }


    }

    // `first` holds the zzku context and `second` the BillingLogService from the (Context, zzku)
    // constructor. A null event logs nothing. Any throwable from building or logging is passed
    // only to zze.zzm, so callers never see logging failures.
    fun logBillingEvent(event: zzjz?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(first as zzku)
            builder.zza(event)
            (second as BillingLogService).log(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }

    }

    // Same shape as logBillingEvent, but the state is attached through zzp and there is no null
    // guard.
    fun logBillingState(state: zzlq) {
        try {
            val billingLogService = second as BillingLogService
            val builder = zzlk.zzc()
            builder.zzo(first as zzku)
            builder.zzp(state)
            billingLogService.log(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }

    }

    // `first` is the list and `second` a TaskTarget whose target is a ListingHost. A non-empty
    // list is converted by ListHelper.fromList and submitted with true; an empty list clears the
    // adapter instead.
    fun publishItems() {
        val list = first as ArrayList<*>
        if (list.size > 0) {
            ((second as TaskTarget).target as ListingHost).adapter.submitItems(
                ListHelper.fromList(list), true
            )
        } else {
            ((second as TaskTarget).target as ListingHost).adapter
                .clearItems()
        }
    }

    // `first` is a scratch Rect and `second` the InsetsLayout from the type 4 constructor. The
    // Rect is fully overwritten on each call before it is read.
    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val applied: InsetsCompat = ViewUtils.applyInsets(view, insets)
        // Consumed insets return at once, and no child receives them.
        if (applied.impl.isConsumed()) {
            return applied
        }
        val left = applied.leftInset()
        val rect = first as Rect
        rect.left = left
        rect.top = applied.topInset()
        rect.right = applied.rightInset()
        rect.bottom = applied.bottomInset()
        val viewGroup: ViewGroup = second as InsetsLayout
        val childCount = viewGroup.childCount
        // Every child gets the same applied insets, and the Rect keeps the per-side minimum across
        // the parent and all children. For example, an applied top of 60 with children reporting
        // 60 and 0 leaves top 0.
        for (i in 0 until childCount) {
            val childInsets: InsetsCompat = ViewUtils.dispatchInsets(
                viewGroup.getChildAt(i), applied
            )
            rect.left = Math.min(childInsets.leftInset(), rect.left)
            rect.top = Math.min(childInsets.topInset(), rect.top)
            rect.right = Math.min(childInsets.rightInset(), rect.right)
            rect.bottom = Math.min(childInsets.bottomInset(), rect.bottom)
        }
        // The parent's own insets are replaced by these minima, so any side one child brings down
        // to 0 is reported upward as 0.
        return applied.withInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    // These helpers read no wrapper fields except `instance`.
    companion object {
        @JvmField
        @Volatile
        var instance: TaskWrapper? = null

        /**
         * Returns early when any entry's label equals `name` ignoring case; for example,
         * "SessionId" matches "sessionid". Otherwise a new entry with only url and label set is
         * added, provided both arguments are non-null.
         */
        @JvmStatic
        fun addCookie(
            domain: String?,
            name: String?,
            cookieList: ArrayList<CookieEntry>
        ) {
            for (entry in cookieList) {
                if (entry.label.equals(name, ignoreCase = true)) {
                    return
                }
            }
            if (domain != null && name != null) {
                val cookieEntry = CookieEntry()
                cookieEntry.url = domain
                cookieEntry.label = name
                CookieManager.getInstance().getCookie(domain)
                cookieList.add(cookieEntry)
            }
        }

        /**
         * Lazily builds one shared type 0 wrapper (concurrent request set plus counter) for
         * enqueueTask. The second null check inside the lock stops two racing threads from each
         * creating one.
         */
        @JvmStatic
        fun getInstance(): TaskWrapper {
            if (instance == null) {
                synchronized(TaskWrapper::class.java) {
                    if (instance == null) {
                        instance = TaskWrapper()
                    }
                }
            }
            return instance!!
        }

        /**
         * Returns the text inside the first attribute="..." match, kept to the nearest closing
         * quote by the lazy group. For example, "content" on <meta content="abc" id="x"> gives
         * "abc"; no match gives null. `attribute` enters the pattern as regex syntax, unquoted.
         */
        @JvmStatic
        fun extractAttribute(
            wrapper: TaskWrapper?,
            attribute: String,
            text: String
        ): String? {
            val matcher = Pattern.compile(
                "$attribute=\"(.*?)\"",
                Pattern.MULTILINE
            ).matcher(text)
            return if (matcher.find()) matcher.group(1) else null
        }

        /**
         * Example: "site/video/abc123?x=1" is cut before '?', then taken from just past the 'v' of
         * "video/" as "ideo/abc123", and the part after the last '/' gives "abc123". Without '?'
         * the cut runs to the end.
         */
        @JvmStatic
        fun extractVideoId(url: String): String {
            var url = url
            val endIndex: Int
            url = if (url.contains("?")) {
                endIndex = url.indexOf("?")
                url.substring(url.indexOf("video/") + 1, endIndex)
            } else {
                url.substring(url.indexOf("video/") + 1)
            }
            return url.substring(url.lastIndexOf("/") + 1)
        }

        /**
         * Group 5, the #video= value, is used when present and not the literal text "null";
         * otherwise group 3 is used, the text up to the first underscore. Slashes are removed in
         * both cases. For example, ".../video/x7abc_title" gives "x7abc". A null url throws at !!,
         * and no match returns null.
         */
        @JvmStatic
        fun extractDailymotionId(url: String?): String? {
            val r =
                Pattern.compile("^.+dailymotion.com\\/(embed)?\\/?(video|hub)\\/([^_]+)[^#]*(#video=([^_&]+))?")
            val m = r.matcher(url!!)
            if (m.find()) {
                return if (m.group(5) == null || m.group(5) == "null") {
                    if (m.group(3).contains("/")) {
                        val id = m.group(3)
                        id.replace("/", "")
                    } else {
                        m.group(3)
                    }
                } else {
                    val str = m.group(5)
                    if (str.contains("/")) {
                        str.replace("/", "")
                    } else {
                        str
                    }
                }
            }
            return null
        }
    }

    // `second` must hold the URL string. Its id, taken as in extractVideoId, starts a
    // VideoDownloadTask that is handed this wrapper.
    fun fetchVideoData() {
        VideoDownloadTask(this).execute(extractVideoId(second as String))
    }

    // Same shape as logBillingEvent, attaching the result through zzm after the null guard.
    fun logBillingResult(result: zzkd?) {
        if (result == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(first as zzku)
            builder.zzm(result)
            (second as BillingLogService).log(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }

    }

    // `first` is a LayoutHelper, and `second` the ViewSearchState shared with findVisibleChild.
    // All four bounds and the flags are rewritten before testBounds, so values left by an earlier
    // search have no effect.
    fun isViewOnScreen(view: View?): Boolean {
        val layoutHelper = first as LayoutHelper
        val top: Int = layoutHelper.parentStart()
        val bottom: Int = layoutHelper.parentEnd()
        val viewStart: Int = layoutHelper.childStart(view)
        val viewEnd: Int = layoutHelper.childEnd(view)
        val acceptableView: ViewSearchState = second as ViewSearchState
        acceptableView.rvStart = top
        acceptableView.rvEnd = bottom
        acceptableView.childStart = viewStart
        acceptableView.childEnd = viewEnd
        acceptableView.boundFlags = 24579
        return acceptableView.testBounds()
    }

    // Type 11 with only `first` set; the ANError constructor shares type 11 but sets only
    // `second`.
    constructor(first: Any?) {
        this.type = 11
        this.first = first
        this.second = null
    }

    constructor(error: ANError) {
        this.type = 11
        this.first = null
        this.second = error
    }

    // Produces one assignment per metadata entry, all stamped with the update's templateVersion.
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRollouts(configUpdate: ConfigUpdate): RolloutsState {
        val rolloutsMetadata: JSONArray = configUpdate.rolloutsMetadata
        val updateTimeMillis = configUpdate.templateVersion
        val rolloutAssignments = HashSet<Any?>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val metadata: JSONObject = rolloutsMetadata.getJSONObject(i)
                val rolloutId: String? = metadata.getString("rolloutId")
                val affectedKeysJson: JSONArray = metadata.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; optString(0, "") yields an empty key when
                // the array is empty.
                if (affectedKeysJson.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeysJson
                        )
                    )
                }
                val affectedKey: String? = affectedKeysJson.optString(0, "")
                // The value is looked up in the first ConfigSource's current container, then the
                // second's, then defaults to "". A key that getString cannot find throws
                // JSONException, which is caught and treated as absent, so a key present only in
                // the second source resolves from there.
                val primaryContainer = (first as ConfigSource).current()
                var fallbackValue: String? = null
                var value: String?
                if (primaryContainer != null) {
                    value = try {
                        primaryContainer.configs.getString(affectedKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    value = null
                }
                // Fall back to the second source, then to an empty value
                if (value == null) {
                    val fallbackContainer = (second as ConfigSource).current()
                    if (fallbackContainer != null) {
                        try {
                            fallbackValue = fallbackContainer.configs.getString(affectedKey)
                        } catch (e: JSONException) {
                        }
                    }
                    value = fallbackValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId: String? = metadata.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedKey
                builder.parameterValue = value
                builder.templateVersion = updateTimeMillis
                builder.setFields = builder.setFields or 1
                rolloutAssignments.add(builder.build())
                i++
            } catch (ex: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }
        return RolloutsState(rolloutAssignments)
    }

    // Type 14: `first` holds the strategies and `second` a FallbackTrimmer built with 2, the pair
    // trim reads.
    constructor(strategies: Array<TrimmingStrategy>) {
        this.type = 14
        this.first = strategies
        this.second = FallbackTrimmer(2)
    }


    // Walks positions from fromPosition toward toPosition, excluding toPosition, stepping by +1 or
    // -1. For example, 0→5 visits 0..4 and 4→-1 visits 4..0; equal positions return null without
    // looking at any child.
    fun findVisibleChild(
        fromPosition: Int,
        toPosition: Int,
        preferredBoundsFlag: Int,
        acceptableBoundsFlag: Int
    ): View? {
        val layoutManager = first as LayoutHelper
        val start: Int = layoutManager.parentStart()
        val end: Int = layoutManager.parentEnd()
        val next = if (toPosition > fromPosition) 1 else -1
        var acceptableMatch: View? = null
        var i = fromPosition
        while (i != toPosition) {
            val child: View? = layoutManager.childAt(i)
            val childStart: Int = layoutManager.childStart(child)
            val childEnd: Int = layoutManager.childEnd(child)
            val searchState = second as ViewSearchState
            searchState.rvStart = start
            searchState.rvEnd = end
            searchState.childStart = childStart
            searchState.childEnd = childEnd
            // A flag of 0 skips this test. The first child that passes with the preferred flags is
            // returned at once.
            if (preferredBoundsFlag != 0) {
                searchState.boundFlags = preferredBoundsFlag
                if (searchState.testBounds()) {
                    return child
                }
            }
            // Overwritten on every pass, so the last acceptable child in walk order is returned
            // when no child meets the preferred flags.
            if (acceptableBoundsFlag != 0) {
                searchState.boundFlags = acceptableBoundsFlag
                if (searchState.testBounds()) {
                    acceptableMatch = child
                }
            }
            i += next
        }
        return acceptableMatch
    }

    // Type 6: the LayoutHelper in `first` and a new search state with flags 0 in `second`, as
    // isViewOnScreen and findVisibleChild expect.
    constructor(layoutHelper: LayoutHelper) {
        this.type = 6
        this.first = layoutHelper
        val searchState = ViewSearchState()
        searchState.boundFlags = 0
        this.second = searchState
    }

    // Type 4: the layout in `second` and a fresh Rect in `first`, used as scratch by
    // onApplyInsets.
    constructor(layout: InsetsLayout) {
        this.type = 4
        this.second = layout
        this.first = Rect()
    }

    // Type 8: the progress bar in `first` and the web view in `second`.
    constructor(rlPhoto: RelativeLayout, progressBar: ProgressBar, webViewWebView: WebView) {
        this.type = 8
        this.first = progressBar
        this.second = webViewWebView
    }

    // Type 17: if TransportHub setup or transport creation throws, the log service is marked
    // disabled instead of failing construction. `first` keeps the zzku context that each billing
    // log call attaches.
    constructor(context: Context, billingContext: zzku) {
        this.type = 17
        val billingLogService = BillingLogService()
        try {
            TransportHub.initialize(context)
            billingLogService.transport = TransportHub.getInstance()
                .newFactory(Destinations.DEFAULT)
                .createTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), PayloadTransformer(5))
        } catch (th: Throwable) {
            billingLogService.disabled = true
        }
        this.second = billingLogService
        this.first = billingContext
    }

    // Type 0: a thread-safe set backed by ConcurrentHashMap plus an AtomicInteger counter, the
    // state that getInstance shares and enqueueTask uses.
    constructor() {
        this.type = 0
        this.first = Collections.newSetFromMap(ConcurrentHashMap<NetworkRequest?, Boolean>())
        this.second = AtomicInteger()
    }

    // Records the request, gives it the next sequence number (1 for the first call, counted across
    // all threads), and submits it wrapped in RequestTask. Priority 4 goes to immediateExecutor
    // and anything else to networkExecutor. Exceptions in either step are printed and not
    // rethrown.
    fun enqueueTask(request: NetworkRequest?) {
        try {
            (first as MutableSet<NetworkRequest?>).add(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            request!!.sequenceNumber = (second as AtomicInteger).incrementAndGet()
            if (request.priority == 4) {
                (CallbackAdapter.getInstance().executors as ExecutorSet).immediateExecutor.submit(
                    RequestTask(request)
                )
            } else {
                (CallbackAdapter.getInstance().executors as ExecutorSet).networkExecutor.submit(
                    RequestTask(request)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Insets are requested on the sub-decor before the wrapped callback prepares the menu.
    override fun onPrepareActionMode(mode: ActionModeRequest, menu: MenuBuilder): Boolean {
        val subDecor: ViewGroup = (second as ActionModeHost).subDecor
        ViewInsetsHelper.requestApplyInsets(subDecor)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

}
