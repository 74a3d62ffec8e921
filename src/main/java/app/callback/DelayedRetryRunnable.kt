package app.callback

import android.os.Handler
import app.download.InstaUrlCallback
import java.io.Serializable
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref

/**
 * Task runnable whose fields are untyped. Their meaning depends on CoB, so a value of the wrong
 * type fails with ClassCastException only when run() executes.
 */
class DelayedRetryRunnable(
    @JvmField val cOC: Any?,
    @JvmField val NJE: Any?,
    @JvmField val COX: Serializable?,
    @JvmField val COZ: Any?,
    @JvmField val nJF: Any?,
    @JvmField val CoB: Int,
) : java.lang.Runnable {
    override fun run() {
        when (CoB) {
            0 -> {
                val activity = cOC as MainActivityNewUi
                val counter = COX as Ref.ObjectRef<ArrayList<String>>
                val count = COZ as Ref.ObjectRef<ArrayList<String>>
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

            1 -> {
                val activity = cOC as MainActivityNewUi
                val arrayList = COX as ArrayList<String>
                val arrayList2 = COZ as ArrayList<String>
                val stateRef = nJF as Ref.BooleanRef
                val handler2 = NJE as Handler
                activity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlValueCallback(activity, arrayList, arrayList2, stateRef, handler2)
                )
            }

            3 -> {
                val instaDownloader = cOC as DownloadMainFragment
                val counter2 = COX as Ref.ObjectRef<ArrayList<String>>
                val count2 = COZ as Ref.ObjectRef<ArrayList<String>>
                val flags2 = nJF as BooleanArray
                val handler3 = NJE as Handler
                instaDownloader.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlMediaCallback(counter2, count2, flags2, instaDownloader, handler3, 1)
                )
            }

            else -> {
                val instaDownloader2 = cOC as DownloadMainFragment
                val arrayList3 = COX as ArrayList<String>
                val arrayList4 = COZ as ArrayList<String>
                val stateRef2 = nJF as Ref.BooleanRef
                val handler4 = NJE as Handler
                instaDownloader2.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstaUrlCallback(instaDownloader2, arrayList3, arrayList4, stateRef2, handler4)
                )
            }
        }
    }
}
