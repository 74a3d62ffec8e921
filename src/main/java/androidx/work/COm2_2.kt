package androidx.work

import android.os.Handler
import android.os.Trace
import app.callback.HtmlMediaCallback
import callback.UrlListCallback
import app.download.InstaUrlCallback
import java.io.Serializable
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import tracing.TraceHelper

/**
 * Task runnable whose fields are untyped. Their meaning depends on CoB, so a value of the wrong
 * type fails with ClassCastException only when run() executes.
 */
class COm2_2(
    @JvmField val cOC: Any?,
    @JvmField val COX: Serializable?,
    @JvmField val COZ: Any?,
    @JvmField val nJF: Any?,
    @JvmField val NJE: Any?,
    @JvmField val CoB: Int,
) : java.lang.Runnable {
    override fun run() {
        when (CoB) {
            1 -> {
                val activity = cOC as MainActivityNewUi
                val counter = COX as kotlin.jvm.internal.COZ
                val count = COZ as kotlin.jvm.internal.COZ
                val flags = nJF as BooleanArray
                val handler = NJE as Handler
                // The script joins every anchor's href with "@_@" and then drops the trailing
                // separator. For example, hrefs a and b give "a@_@b", and a page with no anchors
                // gives "". An anchor without an href contributes the text "null".
                activity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlMediaCallback(counter, count, flags, activity, handler, 0)
                )
            }

            2 -> {
                val activity = cOC as MainActivityNewUi
                val arrayList = COX as ArrayList<*>
                val arrayList2 = COZ as ArrayList<*>
                val stateRef = nJF as kotlin.jvm.internal.CoB_2
                val handler2 = NJE as Handler
                activity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    UrlListCallback(activity, arrayList, arrayList2, stateRef, handler2)
                )
            }

            0 -> {
                val label = COX as String
                val block = COZ as Function0<*>
                val liveData = nJF as androidx.lifecycle.PrK_2<Any?>
                val completer = NJE as androidx.concurrent.futures.coJ<Any?>
                // Read once so the begin and end calls below stay paired even if tracing is
                // toggled while the block runs.
                val tracingEnabled = TraceHelper.isEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(TraceHelper.sectionName(label))
                    }
                    try {
                        block.invoke()
                        // The same success value goes to both the LiveData and the future, so
                        // observers of either see the same outcome.
                        val success: Com5w2_2 = PrK_2.Ahx
                        liveData.YJN(success)
                        completer.aux(success)
                    } catch (e: Throwable) {
                        liveData.YJN(PrNlo_2(e))
                        completer.Ahx(e)
                    }
                } finally {
                    // Runs whether the block succeeded or threw, closing the section opened above.
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }

            3 -> {
                val instaDownloader = cOC as DownloadMainFragment
                val counter2 = COX as kotlin.jvm.internal.COZ
                val count2 = COZ as kotlin.jvm.internal.COZ
                val flags2 = nJF as BooleanArray
                val handler3 = NJE as Handler
                instaDownloader.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlMediaCallback(counter2, count2, flags2, instaDownloader, handler3, 1)
                )
            }

            else -> {
                val instaDownloader2 = cOC as DownloadMainFragment
                val arrayList3 = COX as ArrayList<*>
                val arrayList4 = COZ as ArrayList<*>
                val stateRef2 = nJF as kotlin.jvm.internal.CoB_2
                val handler4 = NJE as Handler
                instaDownloader2.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstaUrlCallback(instaDownloader2, arrayList3, arrayList4, stateRef2, handler4)
                )
            }
        }
    }
}
