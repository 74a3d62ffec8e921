/*
 * Drives a WebView page for the main screen. After each page load it fills the page's url field
 * with inputValue and clicks submit, unless submittedFlag[0] is already true. The script result
 * goes to ScriptResultCallback along with the handler, flag arrays and list references. These are
 * mutable holders passed by reference, so the callback and this client share state. Load errors
 * and script failures close the dialog and post DialogErrorRunnable. Requests whose URL mentions
 * google or facebook get an empty response.
 */
package app.callback

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlin.jvm.internal.Ref

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

import org.json.JSONObject

class LoginWebViewClient(
    val inputValue: String,
    val submittedFlag: BooleanArray,
    val activity: MainActivityNewUi,
    val handler: Handler,
    val retryRef: Ref.ObjectRef<ArrayList<String>>,
    val counterRef: Ref.ObjectRef<ArrayList<String>>,
    val doneFlags: BooleanArray
) : WebViewClient() {
    override fun onLoadResource(myWebView: WebView, myUrl: String) {
        super.onLoadResource(myWebView, myUrl)
    }

    override fun onPageFinished(mmyWebView: WebView, frmmyUrl: String) {
        super.onPageFinished(mmyWebView, frmmyUrl)

        Log.e("workkkk url", "binding.progressBar reciveing data0 $frmmyUrl")
        try {

            // Fills the page's url field with the quoted input and submits the form
            val js =
                "javascript:(function() { var ell = document.getElementById('url');ell.value =" + JSONObject.quote(inputValue) + ";var bbb = document.getElementById('submit');bbb.click();})();"
            // JSONObject.quote escapes quotes and backslashes, so inputValue stays one JavaScript
            // string literal. The flag is read on every page finish, so once it is true, later
            // loads stop resubmitting.
            if (!submittedFlag[0]) {
                activity.binding.webView.evaluateJavascript(
                    js,
                    ScriptResultCallback(
                        submittedFlag,
                        handler,
                        activity,
                        retryRef,
                        counterRef,
                        doneFlags
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            activity.dismissMyDialog()
            System.err.println("workkkkkkkkk 5.1")
            e.printStackTrace()
            // Task 18 here and task 19 below both land in DialogErrorRunnable's generic error_occ
            // branch.
            activity.runOnUiThread(DialogErrorRunnable(activity, 18))
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        activity.dismissMyDialog()
        System.err.println("workkkkkkkkk 5.1")
        activity.runOnUiThread(DialogErrorRunnable(activity, 19))

    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Returning false keeps every navigation inside this WebView instead of handing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        return false
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {

        // This is a plain substring test, so a URL with google or facebook anywhere, even in its
        // query, is answered locally. url!! throws if WebView passes null.
        return if (url!!.contains("google") or url.contains("facebook")) {
            WebResourceResponse(
                "text/plain",
                "UTF-8",
                "".byteInputStream()
            )//to create an empty response.
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        return super.shouldOverrideUrlLoading(view, url)
    }
}
