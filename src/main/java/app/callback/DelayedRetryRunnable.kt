/*
 * Runs one WebView script chosen by mode. The script gathers the page's anchor hrefs into a joined
 * string and hands it to a callback. Modes 0 and 1 use MainActivityNewUi's binding.webView, while
 * mode 3 and every other value use DownloadMainFragment's webViewInsta. Modes 0 and 3 give
 * HtmlMediaCallback shared Ref.ObjectRef lists and a BooleanArray. Mode 1 and the default give
 * plain lists and a Ref.BooleanRef to HtmlValueCallback or InstaUrlCallback. Each callback also
 * receives the Handler.
 */
package app.callback

import android.os.Handler
import app.download.InstaUrlCallback
import java.io.Serializable
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref

/**
 * Task runnable whose fields are untyped. Their meaning depends on mode, so a value of the wrong
 * type fails with ClassCastException only when run() executes.
 */
class DelayedRetryRunnable(
    @JvmField val owner: Any?,
    @JvmField val retryHandler: Any?,
    @JvmField val first: Serializable?,
    @JvmField val second: Any?,
    @JvmField val state: Any?,
    @JvmField val mode: Int,
) : java.lang.Runnable {
    override fun run() {
        // Mode 2 has no branch of its own. Like any unlisted value it takes the else branch, which
        // requires a DownloadMainFragment owner.
        when (mode) {
            0 -> {
                val activity = owner as MainActivityNewUi
                // Generic casts are unchecked, so only the outer Ref type is verified here. A
                // wrong element type shows up later, when the callback reads the list.
                val counter = first as Ref.ObjectRef<ArrayList<String>>
                val count = second as Ref.ObjectRef<ArrayList<String>>
                val flags = state as BooleanArray
                val handler = retryHandler as Handler
                // The script joins every anchor's href with "@_@" and then drops the trailing
                // separator. For example, hrefs a and b give "a@_@b", and a page with no anchors
                // gives "". An anchor without an href contributes the text "null".
                activity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlMediaCallback(counter, count, flags, activity, handler, 0)
                )
            }

            1 -> {
                val activity = owner as MainActivityNewUi
                val arrayList = first as ArrayList<String>
                val arrayList2 = second as ArrayList<String>
                val stateRef = state as Ref.BooleanRef
                val handler2 = retryHandler as Handler
                // The script is the same as in mode 0. evaluateJavascript delivers its result to
                // the callback on the UI thread as a JSON value, so the joined text arrives as a
                // quoted string.
                activity.binding.webView.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlValueCallback(activity, arrayList, arrayList2, stateRef, handler2)
                )
            }

            3 -> {
                val instaDownloader = owner as DownloadMainFragment
                val counter2 = first as Ref.ObjectRef<ArrayList<String>>
                val count2 = second as Ref.ObjectRef<ArrayList<String>>
                val flags2 = state as BooleanArray
                val handler3 = retryHandler as Handler
                // This mirrors mode 0 on the fragment's WebView. Apart from the owner, the only
                // change in the callback's arguments is the trailing 1 in place of 0.
                instaDownloader.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    HtmlMediaCallback(counter2, count2, flags2, instaDownloader, handler3, 1)
                )
            }

            else -> {
                val instaDownloader2 = owner as DownloadMainFragment
                val arrayList3 = first as ArrayList<String>
                val arrayList4 = second as ArrayList<String>
                val stateRef2 = state as Ref.BooleanRef
                val handler4 = retryHandler as Handler
                // InstaUrlCallback takes the owner as its first argument, while HtmlMediaCallback
                // takes it after the lists.
                instaDownloader2.webViewInsta.evaluateJavascript(
                    "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    InstaUrlCallback(instaDownloader2, arrayList3, arrayList4, stateRef2, handler4)
                )
            }
        }
    }
}
