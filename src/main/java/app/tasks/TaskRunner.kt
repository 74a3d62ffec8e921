/*
 * Runs one deferred action chosen by the integer kind code, casting the untyped target and
 * argument to whatever that branch expects. Most branches report a failure (toast-style message,
 * stack trace, dialog, running flag) or push results into a screen (product labels, preview
 * bitmap). Kinds 13 and 24 inject JavaScript that passes a page URL and a media element's src to a
 * page-side interface named HTMLOUT. The fallback branch builds a fresh WebView with a stored user
 * agent and evaluates a script in it. Callers must pair kind, target and argument exactly, because
 * a mismatched cast throws ClassCastException, and branches that touch views must run on the
 * Android main thread.
 */
package app.tasks

import android.view.View
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebView


import app.billing.BillingOutcome
import app.billing.ProductInfo
import app.callback.WebViewResultLogger
import app.callback.DialogButtonListener2
import app.components.RequestStatus
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.download.DownloadActionRunnable
import app.download.DownloadDialogClickListener
import app.webclient.MultiWebChromeClient
import app.webclient.WebViewHolder

import com.github.chrisbanes.photoview.PhotoView

import java.util.ArrayList

import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.CoinsConsumableItemsActivity
import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView
import mx.zalnerio.descargarvideos.activities.MainActivity
import mx.zalnerio.descargarvideos.activities.PreviewImageTask
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity
import mx.zalnerio.descargarvideos.activities.VideoPlayCallback
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.extraFeatures.TikTokWebview
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain

/**
 * Runnable that performs one of several small deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Any kind not listed below, including zero, falls to the else branch, which expects a
        // String target and a String script argument.
        when (kind) {
            // In Kotlin `as` binds tighter than `+`, so argument must itself be a CharSequence; it
            // is appended after the fixed prefix.
            11 -> VideoFileSaver.showMessage(target as MainActivityNewUi, "Error in Authentication " + argument as CharSequence)
            13 -> {
                val webViewHolder = target as WebViewHolder
                // The link is escaped before being embedded in a single-quoted JavaScript literal;
                // the second argument is built with ''+ so a missing src attribute arrives as the
                // string "null".
                val link = argument as String
                ((webViewHolder.activity as TikTokWebview).binding.webView as WebView).loadUrl(
                    "javascript:window.HTMLOUT.showHTML('${escapeJsString(link)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                )
            }
            21 -> {
                val downloadMainFragment = target as DownloadMainFragment
                val exception = argument as Exception
                // The dialog is dismissed first, so it is closed even when the activity is
                // finishing and the rest is skipped.
                downloadMainFragment.dismissMyDialogFrag()
                // All further UI work is skipped for a finishing activity; myselectedActivity must
                // be non-null or `!!` throws.
                if (!downloadMainFragment.myselectedActivity!!.isFinishing) {
                    exception.printStackTrace()
                    downloadMainFragment.myselectedActivity!!.runOnUiThread(DownloadActionRunnable(downloadMainFragment, 14))
                    println("response1122334455 exe 1:   ${exception.localizedMessage}")
                    try {
                        // This second dismissal is guarded so a failure here only prints and does
                        // not stop the dialog below.
                        downloadMainFragment.dismissMyDialogFrag()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    with(DialogBuilder(downloadMainFragment.myselectedActivity!!).create()) {
                        setTitle(downloadMainFragment.getString(R.string.logininsta))
                        setMessage(downloadMainFragment.getString(R.string.urlisprivate))
                        // -1 and -2 are the Android DialogInterface positive and negative button
                        // ids.
                        setButton(-1, downloadMainFragment.getString(R.string.logininsta), DownloadDialogClickListener(downloadMainFragment, 3))
                        setButton(-2, downloadMainFragment.getString(R.string.cancel), DialogButtonListener2(18))
                        show()
                    }
                }
            }
            22 -> {
                val context = target as CoinsConsumableItemsActivity
                // The argument list must hold at least two products: items 0 and 1 are read below,
                // and fewer throw IndexOutOfBoundsException after the list has already been added.
                context.productList.addAll(argument as ArrayList<ProductInfo>)
                val firstItem = argument[0]
                // Label format is "<details label>  -  <title>", with two spaces on each side of
                // the dash.
                context.firstItemText.text = "${firstItem.details().label}  -  ${firstItem.title}"
                context.firstItemText.visibility = View.VISIBLE
                val item = argument[1]
                context.secondItemText.text = "${item.details().label}  -  ${item.title}"
                context.secondItemText.visibility = View.VISIBLE
                // The loading view becomes INVISIBLE, so it keeps its layout space while the two
                // labels are shown.
                context.loadingView.visibility = View.INVISIBLE
            }
            // Shows the already-decoded bitmap in the preview screen's zoomable photo view.
            23 -> ((target as PreviewImageTask).activity.binding.photoView as PhotoView).setImageBitmap(argument as Bitmap)
            24 -> {
                val webView = argument as WebView
                val multiWebChromeClient = target as MultiWebChromeClient
                val getLinkThroughWebView = multiWebChromeClient.host as GetLinkThroughWebView
                try {
                    // The URL is read from the WebView that triggered the callback and stored on
                    // the host activity, which the branches below then test.
                    getLinkThroughWebView.currentUrl = webView.url
                    if (getLinkThroughWebView.currentUrl.contains("audiomack")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('audio')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("facebook.com") || getLinkThroughWebView.currentUrl.contains("fb.watch")) {
                        // For these hosts the first video element is started instead of read; the
                        // result goes to VideoPlayCallback with a per-site code (0, 1 or 2).
                        webView.evaluateJavascript(
                            "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()",
                            VideoPlayCallback(multiWebChromeClient, 0)
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("tiki")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("instagram")) {
                        webView.evaluateJavascript(
                            "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()",
                            VideoPlayCallback(multiWebChromeClient, 1)
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("threads.net")) {
                        webView.evaluateJavascript(
                            "javascript:(function() { document.getElementsByTagName('video')[0].play(); })()",
                            VideoPlayCallback(multiWebChromeClient, 2)
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("ok.ru")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("zili")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("bemate")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("byte.co")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[1].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("vidlit")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("veer.tv")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("fthis.gr")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("fw.tv") || getLinkThroughWebView.currentUrl.contains("firework.tv")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('source')[0].getAttribute(\"src\"));"
                        )
                    } else if (getLinkThroughWebView.currentUrl.contains("traileraddict")) {
                        (getLinkThroughWebView.binding.webView as WebView).loadUrl(
                            "javascript:window.HTMLOUT.showHTML('${escapeJsString(getLinkThroughWebView.currentUrl)}',''+document.getElementsByTagName('video')[0].getAttribute(\"src\"));"
                        )
                    } else {
                        // No known host matched, so extraction is ended with a false result.
                        getLinkThroughWebView.finishExtraction(false)
                    }
                    // The check runnable is posted 3000 ms later on every non-throwing path,
                    // including the unmatched case that already called finishExtraction.
                    getLinkThroughWebView.handler.postDelayed(getLinkThroughWebView.checkRunnable, 3000)
                } catch (e4: Exception) {
                    e4.printStackTrace()
                    // Any exception, such as a null URL or a failed cast, ends extraction with
                    // false; no delayed check is posted in that case.
                    getLinkThroughWebView.finishExtraction(false)
                }
            }
            // Same message as kind 11, but the target is the older MainActivity.
            25 -> VideoFileSaver.showMessage(target as MainActivity, "Error in Authentication " + argument as CharSequence)
            26 -> {
                val subscriptionActivity = target as SubscriptionActivity
                VideoFileSaver.showMessage(
                    subscriptionActivity,
                    subscriptionActivity.resources.getString(R.string.error_occ) + (argument as BillingOutcome).message
                )
            }
            27 -> {
                val requestStatus = target as RequestStatus
                // Marks the request as no longer running before the failure is reported.
                requestStatus.setRunning(false)
                // The argument must be a String; a numeric code object would throw
                // ClassCastException here.
                System.err.println("Request failed with code: " + argument as String)
            }
            28 -> {
                val requestStatus = target as RequestStatus
                // Same reset as kind 27, but the argument is an Exception whose stack trace is
                // printed.
                requestStatus.setRunning(false)
                (argument as Exception).printStackTrace()
            }
            else -> {
                // Runs the script in a new WebView that uses one of the stored user agents
                val context = DownloadVideosMain.currentActivity!!
                // The WebView is built on the current activity from DownloadVideosMain, which must
                // be non-null, or `!!` throws.
                val webView = WebView(context)
                webView.settings.javaScriptEnabled = true
                // Zero is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so HTTP content is loaded inside
                // HTTPS pages.
                webView.settings.mixedContentMode = 0
                webView.settings.allowFileAccess
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.domStorageEnabled = true
                webView.settings.setAllowUniversalAccessFromFileURLs(true)
                webView.settings.mediaPlaybackRequiresUserGesture = false
                // Third-party cookies are enabled for this WebView only.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                var ok = false
                // The index comes from VideoFileSaver.pickIndex with an argument of 4 and selects
                // an entry of USER_AGENTS.
                val uaIndex = VideoFileSaver.pickIndex(4)
                try {
                    webView.settings.setUserAgentString(VideoFileSaver.USER_AGENTS[uaIndex])
                    // The ok flag is set only if the lookup and assignment did not throw, for
                    // example on an index outside USER_AGENTS.
                    ok = true
                } catch (e: Exception) { }
                if (!ok) {
                    // Falls back to a fixed user agent string when the stored one could not be
                    // applied.
                    webView.settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10;TXY567) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/8399.0.9993.96 Mobile Safari/599.36")
                }
                val host = target as String
                // The target string is handed to the chrome client with code 6.
                webView.webChromeClient = MultiWebChromeClient(host, 6)
                // The script is prefixed with "javascript:" and evaluated, and the result goes to
                // WebViewResultLogger(3).
                webView.evaluateJavascript("javascript:" + argument as String, WebViewResultLogger(3))
            }
        }
    }

    /**
     * Escapes a value so it can sit inside a quoted JavaScript string literal in an injected URL.
     */
    private fun escapeJsString(value: String): String {
        // The extra 16 characters of capacity leave room for a few escapes before the builder has
        // to grow.
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                // Backslash and both quote marks get a backslash prefix, so the literal cannot be
                // closed early; a ' becomes \'.
                c == '\\' || c == '\'' || c == '"' -> sb.append('\\').append(c)
                c < ' ' || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        // Every other character is copied unchanged, so plain input comes back unchanged.
        return sb.toString()
    }
}
