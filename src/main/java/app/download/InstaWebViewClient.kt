/*
 * Drives a page in a WebView: after a page load it injects script that fills the element with id
 * url with targetUrl and clicks the element with id submit. loadedFlags[0] acts as a once-only
 * switch that JsEvaluationCallback sets when the injection finishes, so later page loads skip
 * injection. The handler, refs and extraFlags are only carried through to that callback. Load
 * errors and script-building failures call dismissMyDialogErrorToastFrag, and requests whose URL
 * mentions google or facebook get an empty response.
 */
package app.download

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayInputStream

import kotlin.jvm.internal.Ref.ObjectRef

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment

class InstaWebViewClient(
    private val targetUrl: String,
    private val loadedFlags: BooleanArray,
    private val fragment: DownloadMainFragment,
    private val handler: Handler,
    private val counterRef: ObjectRef<*>,
    private val firstRef: ObjectRef<*>,
    private val secondRef: ObjectRef<*>,
    private val extraFlags: BooleanArray,
) : WebViewClient() {

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    /**
     * Returning false lets the WebView load every navigation itself, including any started by the
     * injected click.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        var js: String? = null
        Log.e("workkkk url", "binding!!.progressBar reciveing data0 $url")
        try {
            // Escape the link so it stays inside the JavaScript string literal
            val escapedUrl = targetUrl.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // A link containing a'b is written as a\'b, so a quote in targetUrl cannot close the
            // literal and run as script.
            js = "javascript:(function() { var ell = document.getElementById('url');ell.value ='$escapedUrl';var bbb = document.getElementById('submit');bbb.click();})();"
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
            return
        }

        try {
            if (!loadedFlags[0]) {
                // The script runs in fragment.webViewInsta, not in the view passed to this method.
                fragment.webViewInsta.evaluateJavascript(
                    js,
                    JsEvaluationCallback(
                        loadedFlags,
                        handler,
                        fragment,
                        counterRef,
                        firstRef,
                        secondRef,
                        extraFlags
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
        }

    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // The default implementation hands the URL to the string overload below, so the google and
        // facebook filter also applies on newer API levels.
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        fragment.dismissMyDialogErrorToastFrag()
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url!!.contains("google") || url.contains("facebook")) {
            val b = "".toByteArray()
            return WebResourceResponse(
                "text/plain", "UTF-8", ByteArrayInputStream(b)
            )
        }
        return super.shouldInterceptRequest(view, url)
    }
}
