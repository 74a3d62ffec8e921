package app.callback

import app.ui.Messages
import android.os.Handler
import android.webkit.ValueCallback
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

/**
 * Receives the result of a script run in the main screen's WebView: marks the page as loaded and
 * posts a [DelayedRetryRunnable] to run after 3 seconds.
 */
internal class ScriptResultCallback(
    private val loadedFlags: BooleanArray,
    private val handler: Handler,
    private val activity: MainActivityNewUi,
    private val firstRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>>,
    private val secondRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>>,
    private val flags: BooleanArray
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val gettedData = value as String?
        loadedFlags[0] = true

        Messages.logError("binding.progressBar reciveing data1 ", gettedData, "workkkk0")


        try {
            handler.postDelayed(
                DelayedRetryRunnable(activity, handler, firstRef, secondRef, flags, 0),
                3000
            )
        } catch (e: Exception) {
            activity.dismissMyDialog()
            System.err.println("workkkkkkkkk 5.1")
            e.printStackTrace()
            activity.runOnUiThread(DialogErrorRunnable(activity, 20))
        }
    }
}
