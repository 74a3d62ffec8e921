/*
 * Handles the string that a WebView JavaScript call hands back, in one of two modes fixed by which
 * constructor built the object. In mode 0 it logs and posts a DelayedRetryRunnable to run two
 * seconds later on the shared handler. In mode 1 it clicks a page button, splits the result into
 * links, reads each link's token payload to sort it into the image or video list, and starts the
 * downloads. The lists and the done flag are passed in and shared with the caller, so they gather
 * links over several calls and let downloads start only on the first call that finds any.
 */
package app.download

import android.os.Handler
import android.util.Base64
import android.util.Log
import android.webkit.ValueCallback
import app.ui.Messages
import app.callback.DelayedRetryRunnable
import app.callback.WebViewResultLogger
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import org.json.JSONObject
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class InstaUrlCallback : ValueCallback<String?> {
    // 0: schedule a delayed retry, 1: collect the media links found in the page
    val mode: Int
    val handler: Handler
    val fragment: DownloadMainFragment
    val imageUrls: ArrayList<String>
    val videoUrls: ArrayList<String>
    /**
     * A Ref.BooleanRef, so every callback built with the same object reads and sets one shared
     * flag.
     */
    val doneFlag: Ref.BooleanRef

    /**
     * Both constructors take the same values and differ only in parameter order, which alone sets
     * the mode: this order gives 0 and the one below gives 1.
     */
    constructor(
        handler: Handler,
        fragment: DownloadMainFragment,
        imageUrls: ArrayList<String>,
        videoUrls: ArrayList<String>,
        doneFlag: Ref.BooleanRef
    ) {
        mode = 0
        this.handler = handler
        this.fragment = fragment
        this.imageUrls = imageUrls
        this.videoUrls = videoUrls
        this.doneFlag = doneFlag
    }

    constructor(
        fragment: DownloadMainFragment,
        imageUrls: ArrayList<String>,
        videoUrls: ArrayList<String>,
        doneFlag: Ref.BooleanRef,
        handler: Handler
    ) {
        mode = 1
        this.fragment = fragment
        this.imageUrls = imageUrls
        this.videoUrls = videoUrls
        this.doneFlag = doneFlag
        this.handler = handler
    }

    override fun onReceiveValue(s: String?) {
        when (mode) {
            0 -> {
                Messages.logError(
                    "binding!!.progressBar reciveing data ",
                    s,
                    "workkkk0"
                )
                try {
                    // The retry is handed the same handler, lists and flag plus the value 2, and
                    // runs 2000 ms later on the handler's thread.
                    handler.postDelayed(
                        DelayedRetryRunnable(
                            fragment, handler,
                            imageUrls, videoUrls, doneFlag, 2
                        ), 2000
                    )
                } catch (e: Exception) {

                    // If posting throws, no retry is scheduled and the dialog is closed with an
                    // error toast instead.
                    e.printStackTrace()
                    fragment.dismissMyDialogErrorToastFrag()
                }
            }
            else -> {
                Log.e("workkkk0", "binding!!.progressBar reciveing data " + s)
                // Clicks the third button element on the page (index 2); the script runs in the
                // page on its own and the link parsing below does not wait for it.
                fragment.webViewInsta.evaluateJavascript(
                    "javascript:(function() { var bbb = document.getElementsByTagName(\"button\");bbb[2].click();})();",
                    WebViewResultLogger(1)
                )
                // The result is a list of links joined by "@_@", and only pieces containing
                // "?token=" are read.
                for (link in s!!.split("@_@")) {
                    if (link.contains("?token=")) {
                        Log.d("HTMLimg", link)
                        // The token is a JWT whose payload carries the media url and its file name
                        var urlAndFileName: Array<String>? = null
                        // The group takes the token's value up to the next & or the end, so for
                        // "x?token=h.p.s&y=1" it is "h.p.s".
                        val matcher = Pattern.compile("[?&]token=([^&]+)").matcher(link)
                        val token = if (matcher.find()) matcher.group(1) else null
                        if (token != null) {
                            // Trailing empty pieces are dropped before the count, so "h.p.s" gives
                            // 3 parts while "h.p." gives 2 and is skipped.
                            val tokenParts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (tokenParts.size == 3) {
                                try {
                                    // The middle part is decoded as URL-safe Base64 and parsed as
                                    // JSON; a bad encoding or a missing url or filename key is
                                    // caught and leaves the pair null.
                                    val payload = String(Base64.decode(tokenParts[1], Base64.URL_SAFE))
                                    val json = JSONObject(payload)
                                    urlAndFileName = arrayOf(json.getString("url"), json.getString("filename"))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // A link whose token could not be read is skipped.
                        val parts = urlAndFileName ?: continue
                        val mediaUrl = parts[0]
                        val fileName = parts[1]
                        println("URL: " + mediaUrl)
                        println("Filename: " + fileName)
                        // Sorting goes by the decoded filename, but the original link is what gets
                        // stored: a name with .jpg or .png goes to images, otherwise one with .mp4
                        // goes to videos, and any other, such as .webp, is dropped.
                        if (!fileName.contains(".jpg") && !fileName.contains(".png")) {
                            if (fileName.contains(".mp4")) {
                                videoUrls.add(link)
                            }
                            continue
                        }
                        imageUrls.add(link)
                    }
                }
                // Setting the flag before any download starts means later callbacks sharing it
                // still add links but start nothing.
                if (!doneFlag.element && (videoUrls.size > 0 || imageUrls.size > 0)) {
                    fragment.dismissMyDialogFrag()
                    // Removes every pending callback and message on this handler, so a delayed
                    // retry posted on it does not run.
                    handler.removeCallbacksAndMessages(null)
                    doneFlag.element = true
                    for (videoUrl in videoUrls) {
                        // Each file name joins a fixed prefix, the current time in milliseconds
                        // and a name taken from the link, and every video is given ".mp4".
                        VideoFileSaver.startDownload(
                            fragment.myselectedActivity!!,
                            videoUrl,
                            "_instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.videoNameFromUrl(videoUrl),
                            ".mp4"
                        )
                    }
                    // Every image is given ".png", whether its decoded name had .jpg or .png.
                    for (imageUrl in imageUrls) {
                        VideoFileSaver.startDownload(
                            fragment.myselectedActivity!!,
                            imageUrl,
                            "_instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.imageNameFromUrl(imageUrl),
                            ".png"
                        )
                    }
                }
            }
        }
    }
}
