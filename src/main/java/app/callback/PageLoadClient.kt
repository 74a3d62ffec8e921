/*
 * Drives a web page that accepts a pasted link. After each page load it injects JavaScript that
 * fills the first input with url and clicks a button, then passes the script's value, along with
 * the shared handler, lists and flag, to HtmlValueCallback on the main screen or InstaUrlCallback
 * in the fragment. The host is cast by kind: 0 for MainActivityNewUi, anything else for
 * DownloadMainFragment. A load error dismisses the host's dialog, requests to google or facebook
 * get an empty body, and every navigation stays in the same WebView.
 */
package app.callback

import app.ui.Messages
import android.os.Handler
import android.util.Log
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.InstaUrlCallback
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import java.io.ByteArrayInputStream

/**
 * `WebViewClient` shared by the main screen (`kind == 0`) and the download fragment (any other `kind`).
 *   - onPageFinished: types [url] into the page's first input, clicks a button and hands the script
 *     result to the host's callback.
 *   - onReceivedError: dismisses the host's progress dialog and reports the error.
 *   - shouldInterceptRequest: answers Google/Facebook requests with an empty response.
 *   - shouldOverrideUrlLoading: loads every URL in the same WebView.
 */
internal class PageLoadClient(
    private val url: String,
    private val host: Any,
    private val handler: Handler,
    private val dataList: ArrayList<String>,
    private val secondList: ArrayList<String>,
    private val flagHolder: kotlin.jvm.internal.Ref.BooleanRef,
    private val kind: Int
) : WebViewClient() {
    /**
     * The script is injected on every finished load, including any page reached after the injected
     * click.
     */
    override fun onPageFinished(webView: WebView, pageUrl: String?) {
        when (kind) {
            0 -> {
                val activity = host as MainActivityNewUi
                super.onPageFinished(webView, pageUrl)
                Messages.logError("binding.progressBar reciveing data ", pageUrl, "workkkk url")


                try {
                    // url is placed inside single quotes as is, so a quote in it would end the
                    // string early. The click targets the sixth button (index 5) here and the
                    // third (index 2) in the fragment.
                    val fString =
                        "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value ='" + url + "';var bbb = document.getElementsByTagName('button');bbb[5].click();})();"
                    // The try only catches failures of the evaluateJavascript call itself. A
                    // JavaScript error, such as fewer than six buttons on the page, never reaches
                    // the catch.
                    activity.binding.webView.evaluateJavascript(
                        fString,
                        HtmlValueCallback(handler, host as MainActivityNewUi, dataList, secondList, flagHolder)
                    )
                } catch (e: java.lang.Exception) {

                    activity.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    activity.runOnUiThread(DialogErrorRunnable(activity, 22))
                }
            }
            else -> {
                val fragment = host as DownloadMainFragment

                super.onPageFinished(webView, pageUrl)
                Messages.logError("binding!!.progressBar reciveing datainsta ", pageUrl, "workkkk url")
                val insturl = url

                Log.e("workkkk urlmkj87", insturl)
                try {
                    val fString =
                        ("javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value ='" + insturl + "';var bbb = document.getElementsByTagName('button');bbb[2].click();})();")
                    fragment.webViewInsta.evaluateJavascript(
                        fString,
                        InstaUrlCallback(handler, host as DownloadMainFragment, dataList, secondList, flagHolder)
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    fragment.dismissMyDialogErrorToastFrag()
                }
            }
        }
    }
    /**
     * This deprecated overload is called for main-frame load errors. Either branch dismisses the
     * host's dialog before reporting.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            0 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val activity = host as MainActivityNewUi
                activity.dismissMyDialog()
                activity.runOnUiThread(DialogErrorRunnable(activity, 21))
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (host as DownloadMainFragment).dismissMyDialogErrorToastFrag()
            }
        }
    }
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return when (kind) {
            0 -> {
                var response: WebResourceResponse? = null
                response = if (!url.contains("google") && !url.contains("facebook")) {
                    super.shouldInterceptRequest(view, url)
                } else {
                    WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        ByteArrayInputStream("".toByteArray())
                    )
                }
                response
            }
            else -> {
                var response: WebResourceResponse? = null
                response = if (!url.contains("google") && !url.contains("facebook")) {
                    super.shouldInterceptRequest(view, url)
                } else {
                    WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        ByteArrayInputStream("".toByteArray())
                    )
                }
                response
            }
        }
    }
    /**
     * Returning true after loadUrl keeps every link and redirect inside this WebView instead of
     * handing it to another app.
     */
    override fun shouldOverrideUrlLoading(webView1: WebView, url: String): Boolean {
        return when (kind) {
            0 -> {
                webView1.loadUrl(url)
                true
            }
            else -> {
                webView1.loadUrl(url)
                true
            }
        }

    }
}
