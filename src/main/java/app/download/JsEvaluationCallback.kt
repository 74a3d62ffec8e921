/*
 * Runs once the injected script has finished. It marks doneFlag[0] so InstaWebViewClient stops
 * injecting on later page loads, then posts a DelayedRetryRunnable to the handler 3000 ms later
 * with the fragment, handler, refs and retryFlags. A failure to post is reported through the
 * fragment.
 */
package app.download

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback

import kotlin.jvm.internal.Ref.ObjectRef

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment

class JsEvaluationCallback(
    private val doneFlag: BooleanArray,
    private val handler: Handler,
    private val fragment: DownloadMainFragment,
    private val counterRef: ObjectRef<*>,
    private val firstRef: ObjectRef<*>,
    private val secondRef: ObjectRef<*>,
    private val retryFlags: BooleanArray,
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // Set before scheduling, so no second injection happens even if posting fails.
        doneFlag[0] = true
        Log.e("workkkk0", "binding!!.progressBar reciveing data1 $value")

        try {
            handler.postDelayed(
                app.callback.DelayedRetryRunnable(
                    fragment,
                    handler,
                    firstRef,
                    secondRef,
                    retryFlags, 3
                ), 3000
            )
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
        }
    }
}
