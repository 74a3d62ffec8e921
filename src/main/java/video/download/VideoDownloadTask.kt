/*
 * Runs one of several background jobs on an AsyncTask, picked by the integer mode set in the
 * constructor, and then shows or forwards the result on the UI thread. The two untyped fields
 * input and output carry each mode's state. Constructors fill them, doInBackground reads and often
 * overwrites them, and onPostExecute reads them again, so what they hold depends on the mode. The
 * jobs parse HLS master playlists into quality entries, fetch player metadata JSON and then its
 * playlist, post to a download service, scrape pages with Jsoup, fetch story items and load ad
 * forms. Quality dialogs hand the user's choice back through listener objects that receive this
 * task, and downloadFile saves a chosen link as an .mp4 file.
 */
package video.download

import DialogFactory.AlertParams
import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import mx.zalnerio.descargarvideos.snapchatstorysaver.StoryListRunnable
import app.callback.DialogButtonListener
import app.compare.QualityComparator
import app.dispatch.CallbackAdapter
import app.fetch.SnapFetcher
import app.fetch.StoryFetcher
import app.http.RetryInterceptor
import app.log.ErrorLogger
import app.media.TaskWrapper
import app.model.CookieEntry
import app.response.ResponseCallback
import app.result.ResultCallback
import app.tasks.ResultRunnable
import app.ui.UiMessage
import app.web.ContextHolder
import app.web.PageLoader
import extractor.ExtractionListener
import media.MediaResult
import com.libs.androidnetworking.AndroidNetworking
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import db.ResultHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.AllSupportedApps
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.models.dlapismodels.VideoModel
import mx.zalnerio.descargarvideos.models.snapchatmodels.SnapChatStoryModel
import mx.zalnerio.descargarvideos.snapchatstorysaver.SnapChatBulkStoryDownloader
import mx.zalnerio.descargarvideos.utils.AdConfig
import mx.zalnerio.descargarvideos.utils.DialogOptionListener
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import mx.zalnerio.descargarvideos.webservices.ClickHandler
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain
import mx.zalnerio.descargarvideos.webservices.FbVideoDownloader
import mx.zalnerio.descargarvideos.webservices.QualityClickListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.commons.text.StringEscapeUtils
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.json.JSONObject

/**
 * It is also an ExtractionListener, and its two callbacks at the end save extracted media links to
 * storage.
 */
class VideoDownloadTask : AsyncTask<Any?, Any?, Any?>, ExtractionListener {

    // Selects which of the merged background jobs this task runs
    @JvmField
    val mode: Int

    /**
     * Holds the per-mode result: the HLS URL in mode 0, the VideoModel list filled in modes 3 and
     * 6, the Jsoup Document in modes 7 and 8, the activity in mode 9 and the default mode, the
     * screen in modes 1 and 2, and the chosen link during downloadFile.
     */
    @JvmField
    var output: Any? = null

    /**
     * Holds the per-mode source: a TaskWrapper in modes 0 and 3, the ad FrameLayout in modes 1 and
     * 2, the extracted path in mode 4, a PageLoader in mode 5, the label array in mode 6, and
     * whatever object the generic constructors pass in for the other modes.
     */
    @JvmField
    var input: Any? = null

    /**
     * Used by the fetcher modes. input holds the fragment that doInBackground casts to SnapFetcher
     * in mode 9, or to StoryFetcher in any unlisted mode. output holds the activity whose UI
     * thread receives the result.
     */
    constructor(fragment: Fragment, activity: FragmentActivity, mode: Int) : super() {
        this.mode = mode
        input = fragment
        output = activity
    }

    /**
     * output stays null until the job sets it, as modes 7 and 8 do with the fetched Document. A
     * failed fetch therefore leaves null for onPostExecute.
     */
    constructor(source: Any?, mode: Int) : super() {
        this.mode = mode
        input = source
    }

    /**
     * Mode 0. output is the playlist URL that doInBackground reads. The parsed qualities go into
     * the TaskWrapper's first list, not into output.
     */
    constructor(taskWrapper: TaskWrapper, url: String?) : super() {
        this.mode = 0
        input = taskWrapper
        output = url
    }

    /**
     * Mode 3. output starts as an empty list that doInBackground appends VideoModel entries to and
     * then returns. The TaskWrapper's first must be an Activity, because it is used for the cookie
     * store and as the dialog's host.
     */
    constructor(taskWrapper: TaskWrapper) : super() {
        this.mode = 3
        input = taskWrapper
        output = ArrayList<Any?>()
    }

    /**
     * Mode 2 loads the ad form for the supported-apps screen. Here the screen goes into output and
     * the frame into input, unlike the fetcher constructor.
     */
    constructor(apps: AllSupportedApps, frame: FrameLayout) : super() {
        this.mode = 2
        output = apps
        input = frame
    }

    /**
     * Mode 1 is the same ad job for the main screen, with the same field layout as mode 2.
     */
    constructor(ui: MainActivityNewUi, frame: FrameLayout) : super() {
        this.mode = 1
        output = ui
        input = frame
    }

    /**
     * Mode 5 starts output empty. Mode 6 prepares an empty result list and two dialog labels, HD
     * first and SD second, matching the order in which doInBackground adds the links. Every other
     * mode gets empty strings in both slots.
     */
    constructor(mode: Int) : super() {
        this.mode = mode
        when (mode) {
            5 -> {
                output = ""
            }
            6 -> {
                output = ArrayList<Any?>()
                input = arrayOf<CharSequence>(
                    "" + FbVideoDownloader.application().getString(R.string.hdlink),
                    "" + FbVideoDownloader.application().getString(R.string.sdlink)
                )
            }
            else -> {
                output = ""
                input = ""
            }
        }
    }

    /**
     * Lists each CookieEntry's label in list order and lets QualityItemListener kind 5 act on the
     * tapped index of arrayList. Every element must be a CookieEntry, or the cast throws before
     * any dialog appears. Nothing is shown while the shared activity is finishing, so no dialog is
     * attached to an activity that is closing.
     */
    fun showQualityDialog(arrayList: ArrayList<*>) {
        val data = arrayOfNulls<CharSequence>(arrayList.size)
        for (i in arrayList.indices) {
            data[i] = (arrayList[i] as CookieEntry).label
        }
        if (!DownloadVideosMain.activity.isFinishing) {
            val builder = AlertDialog.Builder(DownloadVideosMain.activity)
            // The builder's params are cast to AlertParams to set the title and cancelable
            // directly. With cancelable false, only an item or OK closes the dialog.
            val params = builder.params as AlertParams
            params.title = "Quality!"
            builder.setItems(data, QualityItemListener(5, this, arrayList))
            builder.setPositiveButton("OK", ClickHandler(2))
            params.cancelable = false
            builder.show()
        }
    }

    /**
     * Saves the entry's URL as Allvideo_<current millis>.mp4 after resetting progress. A null item
     * throws at the !! and reaches the outer catch, which shows message 27. A null or empty URL
     * shows message 26, and a failed save shows message 25. output holds the link only briefly and
     * is reset to an empty string after a successful save.
     */
    fun downloadFile(item: CookieEntry?) {
        try {
            DownloadVideosMain.resetProgress()
            val linkInfo = item!!.url
            output = linkInfo
            if (linkInfo != null && linkInfo != "") {
                try {
                    val link = output as String
                    val fileName = "Allvideo_" + System.currentTimeMillis()
                    VideoFileSaver.saveFile(DownloadVideosMain.activity, link, fileName, ".mp4")
                    output = ""
                } catch (exception: Exception) {
                    println("myresponseis111 exp1 " + exception.message)
                    DownloadVideosMain.resetProgress()
                    exception.printStackTrace()
                    DownloadVideosMain.activity.runOnUiThread(UiMessage(25))
                }
                // The method returns after a success or a save failure alike, so message 26
                // appears only for a missing link.
                return
            }
            DownloadVideosMain.activity.runOnUiThread(UiMessage(26))
        } catch (exception: Exception) {
            println("myresponseis111 exp " + exception.message)
            DownloadVideosMain.resetProgress()
            DownloadVideosMain.activity.runOnUiThread(UiMessage(27))
        }
    }

    /**
     * Runs on a worker thread. Each branch returns the value onPostExecute receives, and several
     * branches also write input or output, which onPostExecute reads again.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            0 -> {
                // Reads the whole master playlist, joining lines with no separator, then splits on
                // #EXT-X-STREAM-INF so each chunk holds one variant's attributes. The first chunk
                // is the header that comes before any variant.
                val taskWrapper = input as TaskWrapper
                try {
                    val bufferedReader = BufferedReader(InputStreamReader(FirebasePerfUrlConnection.openStream(URL(output as String))))
                    var str = ""
                    while (true) {
                        val readLine = bufferedReader.readLine() ?: break
                        str = str + readLine
                    }
                    bufferedReader.close()
                    val split = str.split("#EXT-X-STREAM-INF".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    for (rawQuality in split) {
                        // Chunks without PROGRESSIVE-URI give null and are skipped. The NAME value
                        // gets a p suffix, so NAME 720 becomes 720p. Entries go into the
                        // TaskWrapper's first list, which onPostExecute publishes.
                        val uri = TaskWrapper.extractAttribute(taskWrapper, "PROGRESSIVE-URI", rawQuality)
                        val quality = TaskWrapper.extractAttribute(taskWrapper, "NAME", rawQuality) + "p"
                        if (uri != null) {
                            TaskWrapper.addCookie(uri, quality, taskWrapper.first as ArrayList<CookieEntry>)
                        }
                    }
                    // Returns null on success and on IOException alike, so the outcome shows only
                    // in the TaskWrapper's list.
                    return null
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return null
            }
            1 -> {
                // Mode 1 returns Unit and mode 2 returns null. onPostExecute only calls super for
                // both.
                AdConfig.loadAddForm(output as MainActivityNewUi, input as FrameLayout)
                return Unit
            }
            2 -> {
                AdConfig.loadAddForm(output as AllSupportedApps, input as FrameLayout)
                return null
            }
            3 -> {
                var result: ArrayList<*>? = null
                try {
                    // Cookies persist in the activity's shared preferences across runs. The
                    // interceptor's maxRetries is set to 4. Connect and read timeouts are 10
                    // seconds, and the write timeout is 30 seconds.
                    val persistentCookieJar = PersistentCookieJar(
                        SetCookieCache(),
                        SharedPrefsCookiePersistor((input as TaskWrapper).first as Activity)
                    )
                    val retryInterceptor = RetryInterceptor(0)
                    retryInterceptor.maxRetries = 4
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.cookieJar(persistentCookieJar)
                    clientBuilder.addInterceptor(retryInterceptor)
                    val unit = TimeUnit.SECONDS
                    clientBuilder.connectTimeout(10L, unit)
                    clientBuilder.readTimeout(10L, unit)
                    clientBuilder.writeTimeout(30L, unit)
                    val client = clientBuilder.build()
                    val requestBuilder = Request.Builder()
                    // params[0] is the video id. It appears both in the path and inside the
                    // URL-encoded embedder query, and the other query values are sent exactly as
                    // written.
                    requestBuilder.url(
                        "https://www.dailymotion.com/player/metadata/video/" + params[0] +
                            "?embedder=https%3A%2F%2Fwww.dailymotion.com%2Fvideo%2F" + params[0] +
                            "&referer=&dmTs=453325&section_type=player&component_style=_&is_native_app=0&dmV1st=C5B9DB63B03B4E5D25084AF736BB9520&app=com.dailymotion.neon&client_type=website"
                    )
                    requestBuilder.addHeader(
                        "user-agent",
                        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36"
                    )
                    val request = requestBuilder.build()
                    val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    // Any status other than 200 closes the response and returns null.
                    // onPostExecute then fails at its !!, and its catch closes the progress
                    // dialog.
                    if (response.code == 200) {
                        // The first entry of qualities.auto is taken as the master playlist URL.
                        // Missing keys throw a JSONException, which the outer catch handles,
                        // leaving result null.
                        val finalUrl = JSONObject(response.body!!.string()).getJSONObject("qualities")
                            .getJSONArray("auto").getJSONObject(0).getString("url")
                        println("myfinalurlis 1=$finalUrl")
                        try {
                            val connection: URLConnection =
                                FirebasePerfUrlConnection.instrument(URL(finalUrl).openConnection()) as HttpURLConnection
                            connection.connectTimeout = 60000
                            val bufferedReader = BufferedReader(InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                            val compile = Pattern.compile("\\d+")
                            // Becomes non-null once the #EXTM3U header has been read
                            var map: HashMap<Any?, Any?>? = null
                            // Reads line by line. End of stream closes the reader and returns the
                            // output list, which is empty if no line qualified.
                            while (true) {
                                val readLine = bufferedReader.readLine()
                                if (readLine == null) {
                                    bufferedReader.close()
                                    return output as ArrayList<*>
                                }
                                if (readLine == "#EXTM3U") {
                                    map = HashMap()
                                    continue
                                }
                                // Only STREAM-INF lines that follow the #EXTM3U header and contain
                                // PROGRESSIVE-URI become models.
                                if (readLine.contains("#EXT-X-STREAM-INF")) {
                                    compile.matcher(readLine).find()
                                    if (map != null) {
                                        val videoModel = VideoModel()
                                        Log.e("TAG", "doInBackground: $readLine")
                                        if (readLine.contains("PROGRESSIVE-URI")) {
                                            // Fields are taken by position after a plain comma
                                            // split, so attribute 3 must be NAME and attribute 5
                                            // PROGRESSIVE-URI. For example, split[3] = NAME="720"
                                            // splits on = into NAME and "720", and removing quotes
                                            // gives 720. The URI is the part after its = with the
                                            // first character, the opening quote, dropped. A comma
                                            // inside a quoted value shifts these positions.
                                            val split = readLine.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            val qualityPart = split[3].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            split[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            val uriPart = split[5].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            videoModel.setQuality(qualityPart[1].replace("\"", ""))
                                            videoModel.setUrl(uriPart[1].substring(1))
                                            (output as ArrayList<Any?>).add(videoModel)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A failure while reading the playlist returns the entries collected
                            // before it.
                            Log.e("MyTag", e.toString())
                            result = output as ArrayList<*>
                        }
                    } else response.close()
                } catch (e: Exception) {
                    // A network or JSON failure before the playlist is read leaves result null.
                    println("error is " + e.message)
                    e.printStackTrace()
                }
                return result
            }
            4 -> {
                try {
                    // Stores the path cut from the share URL in input, for onPostExecute to append
                    // to the content API URL. On failure, input keeps its previous value.
                    input = extractPath(params[0] as String)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
            5 -> {
                // Passes the URL through unchanged. onPostExecute hands it to the PageLoader
                // created in onPreExecute.
                return params[0] as String?
            }
            6 -> {
                var sdLink: String? = null
                var videoModel: VideoModel? = null
                try {
                    // Posts the stored link to the download form and reads the fifth and sixth
                    // anchors of the reply as the SD and HD links. A reply with fewer anchors
                    // throws, and the task returns false.
                    val connection = Jsoup.connect("https://downvideo.net/download.php")
                    connection.data("URL", FbVideoDownloader.downlink)
                    connection.data("token", "YOUR_DOWNVIDEO_TOKEN")
                    val request = connection.request()
                    // The request timeout is 100000 ms.
                    request.timeout(100000)
                    val document = connection.post()
                    sdLink = document.getElementsByTag("a")[4].attr("href")
                    val hdLink = document.getElementsByTag("a")[5].attr("href")
                    Log.e("TextLink myrrr 0.5 ", hdLink)
                    Log.e("TextLink myrrr 0 ", sdLink)
                    videoModel = VideoModel()
                    videoModel.setUrl(hdLink)
                } catch (e: Exception) {
                    // Any failure returns false, and onPostExecute then only closes the progress
                    // dialog.
                    return false
                }
                val list = output as ArrayList<Any?>
                try {
                    // HD is added before SD so that list index 0 lines up with the HD label built
                    // in the constructor.
                    list.add(videoModel)
                    val sdModel = VideoModel()
                    sdModel.setUrl(sdLink)
                    list.add(sdModel)
                    return true
                } catch (e: Exception) {
                }
                return false
            }
            7 -> {
                try {
                    // Fetches the page with a desktop user agent. On failure the exception is
                    // printed and output keeps its earlier value, null from the generic
                    // constructor, so onPostExecute gets null.
                    val connection = Jsoup.connect(params[0] as String)
                    connection.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.105 Safari/537.36")
                    output = connection.get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return output as Document?
            }
            8 -> {
                try {
                    output = Jsoup.connect(params[0] as String).get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The story progress dialog is closed here on a failed fetch. onPostExecute
                    // then receives null, its !! throws, and its catch closes the dialog again.
                    SnapChatBulkStoryDownloader.progressDialog.dismiss()
                }
                return output as Document?
            }
            9 -> {
                // Fetches the items on this worker thread, then posts either a ResultHolder or the
                // thrown error to the activity's UI thread through ResultRunnable kind 6 or 7. The
                // null return leaves onPostExecute with nothing to do.
                val activity = output as FragmentActivity
                try {
                    val holder = ResultHolder(activity, SnapFetcher.getItems(input as SnapFetcher), 0)
                    activity.runOnUiThread(ResultRunnable(6, this, holder))
                } catch (e: Throwable) {
                    activity.runOnUiThread(ResultRunnable(7, this, e))
                    e.printStackTrace()
                }
                return null
            }
            else -> {
                // Every mode without its own branch lands here and needs a StoryFetcher fragment
                // in input. Results go out through ResultRunnable kinds 8 and 9.
                val activity = output as FragmentActivity
                try {
                    val holder = ResultHolder(activity, StoryFetcher.getItems(input as StoryFetcher), 0)
                    activity.runOnUiThread(ResultRunnable(8, this, holder))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    activity.runOnUiThread(ResultRunnable(9, this, e))
                }
                return null
            }
        }
    }

    companion object {
        @JvmStatic
        fun extractPath(string: String): String {
            val extractedPath: String
            if (string.contains("?")) {
                var randomPath = string.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                var randomPathIndex = if (randomPath.contains("video")) {
                    randomPath.indexOf("video")
                } else {
                    randomPath.indexOf("content")
                }
                randomPath = randomPath.substring(randomPathIndex)
                randomPathIndex = randomPath.indexOf("/")
                extractedPath = randomPath.substring(randomPathIndex + 1)
            } else {
                var randomPathIndex = if (string.contains("video")) {
                    string.indexOf("video")
                } else {
                    string.indexOf("content")
                }
                val randomPath = string.substring(randomPathIndex)
                randomPathIndex = randomPath.indexOf("/")
                extractedPath = randomPath.substring(randomPathIndex + 1)
            }
            return extractedPath
        }
    }

    /**
     * Runs on the UI thread with doInBackground's return value. Modes without a branch here (1, 2,
     * 9 and the default) only call super.
     */
    override fun onPostExecute(result: Any?) {
        when (mode) {
            0 -> {
                super.onPostExecute(result)
                (input as TaskWrapper).publishItems()
            }
            3 -> {
                val qualityList = result as ArrayList<VideoModel>?
                super.onPostExecute(qualityList)
                try {
                    // QualityComparator(9) defines both the order and the equality in the TreeSet,
                    // so models it ranks equal collapse into one. A null list throws at the !!,
                    // and the catch closes the progress dialog.
                    val sortedSet = TreeSet<VideoModel>(QualityComparator(9))
                    sortedSet.addAll(qualityList!!)
                    val sortedList = ArrayList<VideoModel>(sortedSet)
                    output = sortedList
                    // An empty list shows no dialog and closes the progress dialog.
                    if (sortedList.size > 0) {
                        val list = output as ArrayList<VideoModel>
                        val set = TreeSet<VideoModel>(QualityComparator(9))
                        set.addAll(list)
                        val qualities = ArrayList<VideoModel>(set)
                        val charSequenceArr = arrayOfNulls<CharSequence>(qualities.size)
                        println("fjsdjkhfsdjfsd =" + qualities.size)
                        for (i in qualities.indices) {
                            println("mybsdfghsdgfhjsd =" + qualities[i].quality)
                            charSequenceArr[i] = qualities[i].quality
                        }
                        // The dialog's host is the TaskWrapper's activity. QualityClickListener
                        // receives the same sorted list that supplies the labels, so a tapped
                        // index maps to the model shown at that position.
                        val builder = AlertDialog.Builder((input as TaskWrapper).first as Activity)
                        val params = builder.params as AlertParams
                        params.title = "Quality!"
                        builder.setItems(charSequenceArr, QualityClickListener(this, qualities))
                        builder.setPositiveButton("OK", DialogOptionListener(1))
                        params.cancelable = false
                        builder.show()
                        // On every path of this mode, the shared progress dialog closes only when
                        // DownloadVideosMain is not busy.
                        if (!DownloadVideosMain.isBusy) {
                            DownloadVideosMain.progressDialog.dismiss()
                        }
                    } else if (!DownloadVideosMain.isBusy) {
                        DownloadVideosMain.progressDialog.dismiss()
                    }
                } catch (exception: Exception) {
                    val out = System.out
                    ErrorLogger.print(exception, StringBuilder("sdfsfsfsdfsdfs ="), out)
                    if (!DownloadVideosMain.isBusy) {
                        DownloadVideosMain.progressDialog.dismiss()
                    }
                }
            }
            4 -> {
                try {
                    // Builds a body that asks the webview endpoint to GET the content API for the
                    // stored path. ResponseCallback kind 26 receives the reply together with this
                    // task.
                    val body = JSONObject()
                    body.put("method", "GET")
                    body.put("url", "https://api-internal.myjosh.in/share/content/" + (input as String?))
                    body.put("platform", "PWA")
                    val request = AndroidNetworking.post("https://share.myjosh.in/webview/apiwbody")
                    request.setJsonBody(body)
                    request.priority = 2
                    request.build().enqueue(ResponseCallback(this, 26))
                } catch (exception: Exception) {
                    println("myresponseis111 exp " + exception.message)
                    DownloadVideosMain.resetProgress()
                    DownloadVideosMain.activity.runOnUiThread(UiMessage(14))
                }
            }
            5 -> {
                val url = result as String?
                println("myresponseis111 exp13344 $url")
                // Reuses the PageLoader set up in onPreExecute. Only if input is null is a new
                // loader created, and it gets a ResultCallback of kind 27 instead of the
                // CallbackAdapter.
                val pageLoader = input as PageLoader?
                if (pageLoader != null) {
                    pageLoader.load(url)
                } else {
                    val newLoader = PageLoader(DownloadVideosMain.activity)
                    input = newLoader
                    newLoader.callback = ResultCallback(this, 27)
                    newLoader.load(url)
                }
            }
            6 -> {
                // True shows the HD/SD chooser over the application context, with
                // DialogButtonListener kind 6 mapping the tapped index into the output list. False
                // only closes the progress dialog. In this mode the dialog is null-checked first.
                if (result as Boolean) {
                    try {
                        if (!DownloadVideosMain.isBusy) {
                            val dialog = DownloadVideosMain.progressDialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                        }
                        val builder = AlertDialog.Builder(FbVideoDownloader.application())
                        val params = builder.params as AlertParams
                        params.title = FbVideoDownloader.application().getString(R.string.select_quality)
                        builder.setItems(input as Array<CharSequence>, DialogButtonListener(this, 6))
                        builder.setNegativeButton(R.string.cancel_option, ClickHandler(4))
                        params.cancelable = false
                        builder.show()
                    } catch (exception: Exception) {
                        if (!DownloadVideosMain.isBusy) {
                            val dialog = DownloadVideosMain.progressDialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                        }
                    }
                } else {
                    try {
                        if (!DownloadVideosMain.isBusy) {
                            val dialog = DownloadVideosMain.progressDialog
                            if (dialog != null) {
                                dialog.dismiss()
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            7 -> {
                // Closes the progress dialog first. It then collects every .mp4 file from the
                // player sources of scripts whose class is playerMetadata, in page order.
                val document = result as Document?
                try {
                    if (!DownloadVideosMain.isBusy) {
                        DownloadVideosMain.progressDialog.dismiss()
                    }
                    val arrayList = ArrayList<String>()
                    for (script in document!!.getElementsByTag("script")) {
                        if (script.attr("class") == "playerMetadata") {
                            val jSONArray = JSONObject(script.data()).getJSONObject("player")
                                .getJSONArray("sources")
                            for (i in 0 until jSONArray.length()) {
                                val source = jSONArray.getJSONObject(i)
                                if (source.getString("file").contains(".mp4")) {
                                    arrayList.add(source.getString("file"))
                                    println("myresponseis111 data " + source.getString("file"))
                                }
                            }
                        }
                    }
                    // Labels are positional, so index 0 always reads 1080p whatever the source; up to
                    // three sources are offered, and none makes the first write throw, so the catch
                    // shows the error toast.
                    val data = arrayOfNulls<CharSequence>(minOf(arrayList.size, 3))
                    data[0] = "1080p quality"
                    if (data.size > 1) data[1] = "720p quality"
                    if (data.size > 2) data[2] = "480p quality"
                    val builder = AlertDialog.Builder((input as ContextHolder).host as Activity)
                    val params = builder.params as AlertParams
                    params.title = "Quality!"
                    // QualityItemListener kind 6 receives the full URL list, so tapped index i
                    // picks arrayList[i]. With more than three sources, only the first three are
                    // offered.
                    builder.setItems(data, QualityItemListener(6, this, arrayList))
                    builder.setPositiveButton("OK", ClickHandler(5))
                    params.cancelable = false
                    builder.show()
                    return
                } catch (exception: Exception) {
                    val out = System.out
                    ErrorLogger.print(exception, StringBuilder("myresponseis111 exp "), out)
                    if (!DownloadVideosMain.isBusy) {
                        DownloadVideosMain.progressDialog.dismiss()
                    }
                    val context: Context = DownloadVideosMain.activity
                    VideoFileSaver.showToast(context, context.resources.getString(R.string.somthing))
                }
            }
            8 -> {
                // Parses the __NEXT_DATA__ script into the story model. It then keeps CDN links
                // that contain one of the listed fragments, URL-decoding and then Java-unescaping
                // each one.
                val document = result as Document?
                val task = input as SnapChatBulkStoryDownloader
                try {
                    SnapChatBulkStoryDownloader.progressDialog.dismiss()
                    println("myresponseis111 exp166 $document")
                    for (script in document!!.getElementsByTag("script")) {
                        if (script.attr("id") == "__NEXT_DATA__") {
                            val out = System.out
                            out.println("myresponseis111 list_of_qualities" + script.data())
                            task.storyModel = Gson()
                                .fromJson(script.data(), SnapChatStoryModel::class.java)
                            task.storyList = ArrayList()
                            val urlsList = VideoFileSaver.extractUrls(script.data())
                            out.println("myresponseis111 lgfgf " + urlsList.size)
                            // The TreeSet drops duplicate links and sorts the rest alphabetically,
                            // so the list handed on is not in page order.
                            val linkSet = TreeSet<String>()
                            for (i in 0 until urlsList.size) {
                                val link = urlsList[i] as String
                                if (link.contains("sc-cdn.net") &&
                                    (link.contains(".400") || link.contains(".1034") || link.contains(".1023") ||
                                        link.contains(".1244") || link.contains(".27") || link.contains(".256") ||
                                        link.contains(".80") || link.contains(".111"))
                                ) {
                                    val decoded = StringEscapeUtils.unescapeJava(URLDecoder.decode(link, "UTF-8"))
                                    linkSet.add(decoded)
                                    println("myresponseis111 urlsnap  $i $decoded")
                                }
                            }
                            val unescapedLinks = ArrayList<String>(linkSet)
                            println("myresponseis111 lgfgf " + unescapedLinks.size)
                            // StoryListRunnable kind 8 receives the document and the links.
                            // Because this already runs on the UI thread, runOnUiThread executes
                            // it at once.
                            task.runOnUiThread(StoryListRunnable(this, 8, document, unescapedLinks))
                        }
                    }
                } catch (throwable: Throwable) {
                    // Throwable is caught, so a null document from a failed fetch or unparseable
                    // JSON only closes the dialog.
                    println("myresponseis111 exp " + throwable.message)
                    throwable.printStackTrace()
                    SnapChatBulkStoryDownloader.progressDialog.dismiss()
                }
            }
            else -> super.onPostExecute(result)
        }
    }

    /**
     * Only mode 5 does work here. It creates the PageLoader on the UI thread before the background
     * step, so onPostExecute finds it in input.
     */
    override fun onPreExecute() {
        when (mode) {
            5 -> {
                super.onPreExecute()
                val pageLoader = PageLoader(DownloadVideosMain.activity)
                input = pageLoader
                pageLoader.callback = CallbackAdapter(this, 24)
            }
            6 -> super.onPreExecute()
            else -> super.onPreExecute()
        }
    }

    /** The page loader's one link (mode 5): saved as "Allvideo_<millis>.mp4". */
    override fun onSingleResult(result: MediaResult) {
        // Loading stops before the save is started.
        DownloadVideosMain.stopLoading()
        VideoFileSaver.saveFile(DownloadVideosMain.activity, result.url, "Allvideo_" + System.currentTimeMillis(), ".mp4")
    }

    /** The page loader's several links (mode 5): each is saved. */
    override fun onResults(results: ArrayList<*>) {
        DownloadVideosMain.stopLoading()
        for (result in results) {
            // The index suffix keeps names apart when several saves fall in the same millisecond,
            // giving _0, _1 and so on. indexOf returns the first equal element, so two equal
            // results would share a suffix.
            VideoFileSaver.saveFile(DownloadVideosMain.activity, (result as MediaResult).url, "Allvideo_" + System.currentTimeMillis() + "_" + results.indexOf(result), ".mp4")
        }
    }
}
