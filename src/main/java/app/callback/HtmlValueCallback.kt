/*
 * Handles the string a WebView script evaluation returns, in one of two modes fixed by which
 * constructor built the instance. Mode 0 only schedules a DelayedRetryRunnable on the handler 2000
 * ms later. Mode 1 clicks the page's closeModalBtn, splits the value on "@_@" and sorts the pieces
 * into video and image lists. If the shared doneFlag is still false and either list is non-empty,
 * it dismisses the dialog, cancels pending handler work, sets the flag and saves every collected
 * URL.
 */
package app.callback

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

// Receives the result of a WebView script evaluation
class HtmlValueCallback private constructor(
    private val branch: Int,
    private val handler: Handler,
    private val activity: MainActivityNewUi,
    private val videoUrls: ArrayList<String>,
    private val imageUrls: ArrayList<String>,
    private val doneFlag: Ref.BooleanRef
) : ValueCallback<String> {

    /**
     * Taking the handler first selects mode 0; the two constructors differ only in parameter
     * order.
     */
    constructor(handler: Handler,
                activity: MainActivityNewUi,
                videoUrls: ArrayList<String>,
                imageUrls: ArrayList<String>,
                doneFlag: Ref.BooleanRef
    ) : this(branch = 0, handler, activity,videoUrls,imageUrls, doneFlag)


    /**
     * Taking the handler last selects mode 1.
     */
    constructor( activity: MainActivityNewUi,
                 videoUrls: ArrayList<String>,
                 imageUrls: ArrayList<String>,
                 doneFlag: Ref.BooleanRef,
                 handler: Handler,) : this(branch = 1,handler,activity, videoUrls, imageUrls, doneFlag)


    override fun onReceiveValue(value: String?) {
        if (branch==0) {
            // Handle first WebView callback logic
            Log.e("workkkk0", "binding.progressBar reciveing data $value")
            // In this mode the received value is only logged.
            try {
                handler.postDelayed(
                    DelayedRetryRunnable(
                        activity, handler, videoUrls, imageUrls, doneFlag, 1
                    ), 2000
                )

            }
            catch (e: Exception) {
                // If posting fails, the dialog is closed and error 23 is shown on the UI thread.
                activity.dismissMyDialog()
                System.err.println("workkkkkkkkk 5.1")
                e.printStackTrace()
                activity.runOnUiThread( DialogErrorRunnable(activity, 23))
            }
        } else {
          // Handle second WebView callback logic
          Log.e("workkkk0", "binding.progressBar reciveing data $value")
          // Close the page's modal dialog
          var jsCode =
              "javascript:(function() { var bbb = document.getElementById(\'closeModalBtn\');" +
                      "bbb.click();" +
                      "})();"
          activity.binding.webView.evaluateJavascript(jsCode,
                                                      WebViewResultLogger(0)
          )
          ////////////////////// HTML CLEANING
          for (item in value!!.split("@_@")) {
              // An item with "/?token=" counts as a video unless it also holds one of the four
              // page paths; duplicates are added again.
              if (item.contains("/?token=") && !(item.contains("/instagram-story-download") || item.contains("/instagram-reels-video-download") || item.contains("/instagram-photo-download")|| item.contains("/instagram-story-viewer"))) {
                  Log.d("HTML vid", item)
                  videoUrls.add(item)
              }
              // Images need "instagram" and no "/?token=", so no item lands in both lists.
              if (item.contains("instagram") && !(item.contains("/?token=") || item.contains("/instagram-story-download") || item.contains("/instagram-reels-video-download") || item.contains("/instagram-photo-download")|| item.contains("/instagram-story-viewer"))) {
                  Log.d("HTMLimg", item)
                  imageUrls.add(item)
              }
          }
          // START DOWNLOADING

          if (doneFlag.element == false && (videoUrls.size > 0 || imageUrls.size > 0)) {
              activity.dismissMyDialog()
              // Passing null clears every pending post on this handler, including a scheduled
              // retry.
              handler.removeCallbacksAndMessages(null)
              // Setting the flag before saving makes later callbacks skip the download block.
              doneFlag.element = true
              for (lai in videoUrls) {
                  // Each name joins the username, the current time and a part derived from the
                  // URL; the extension is passed separately.
                  VideoFileSaver.saveFile(
                      activity, lai,
                      "${activity.myInstaUsername}_instagram_${System.currentTimeMillis()}_${VideoFileSaver.videoFileName(lai)}",
                      ".mp4"
                  )
              }
              for (lai in imageUrls) {
                  VideoFileSaver.saveFile(
                      activity, lai,
                      "${activity.myInstaUsername}_instagram_${System.currentTimeMillis()}_${VideoFileSaver.imageFileName(lai)}",
                      ".png"
                  )
              }
          }
      }
}




}
