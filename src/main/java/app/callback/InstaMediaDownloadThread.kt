/*
 * Fetches one media JSON document over HTTP, using the cookie stored in VideoFileSaver and a fixed
 * desktop User-Agent, then parses it with Gson into ModelInstaWithLogin and saves the first item's
 * media through VideoFileSaver. The mode fixed at construction picks the host. Mode 0 treats
 * target as MainActivityNewUi and reports failures with DialogErrorRunnable on its UI thread. Any
 * other mode treats target as DownloadMainFragment and reports through TaskRunner or
 * DownloadActionRunnable on its myselectedActivity. The host's myInstaUsername, myVideoUrlIs and
 * myPhotoUrlIs act as scratch state: each URL is set, passed to saveFile, then reset to an empty
 * string. run() blocks on the network, so it has to run off the main thread, as start() arranges.
 */
package app.callback

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Request.Builder as RequestBuilder
import app.download.DownloadActionRunnable
import app.tasks.TaskRunner
import app.download.InstaLoginResponseTypeB
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * target must be a MainActivityNewUi when mode is 0 and a DownloadMainFragment otherwise. The
 * unguarded casts after the request would otherwise throw ClassCastException out of run.
 */
class InstaMediaDownloadThread(
    val url: String,
    val response: Response?,
    val target: Any,
    val mode: Int
) : Thread() {
    override fun run() {
        when (mode) {
            0 -> {
                // A new client is built on every run, so nothing here is configured or reused
                // across downloads.
                val client = OkHttpClient().newBuilder().build()

                val requestBuilder =
                    RequestBuilder()
                requestBuilder.url(url)
                requestBuilder.method("GET", null)
                // The cookie is read from VideoFileSaver when run executes, not when the thread is
                // built, so it must be set before the thread starts.
                requestBuilder.header(
                    "Cookie",
                    VideoFileSaver.myInstagramTempCookies
                )
                // header() replaces any earlier value of that name, so exactly one User-Agent is
                // sent.
                requestBuilder.header(
                    "User-Agent",
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"
                )
                val request = requestBuilder.build()
                val responseCode: Int
                val fetched: Response
                // The status code of this call decides whether to go on. A network failure closes
                // the progress and says an error occurred.
                try {
                    // The Firebase wrapper times the call and then performs the normal blocking
                    // execute, which returns once the response headers arrive.
                    fetched = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    responseCode = fetched.code
                } catch (e: Exception) {
                    e.printStackTrace()
                    (target as MainActivityNewUi).dismissMyDialog()
                    // dismissMyDialog is called directly from this worker thread, while the error
                    // report is posted to the UI thread with code 2.
                    target.runOnUiThread(DialogErrorRunnable(target, 2))
                    return
                }
                // mode 0 is started from MainActivityNewUi
                target as MainActivityNewUi
                // Only status 200 is parsed. Any other code, including other 2xx values, goes to
                // the else branch, which closes the response and posts error 9.
                if (responseCode == 200) {
                    try {
                        // tok is the type handed to TypeToken for Gson, and the result
                        // is cast to ModelInstaWithLogin.
                        val tok = InstaLoginTypeTokenOne().type
                        val gson =
                            Gson()
                        // the body is read from this request's response
                        val myObjMain = gson.fromJson(
                            fetched.body!!.string(),
                            TypeToken.get(tok)
                        ) as ModelInstaWithLogin
                        (target as MainActivityNewUi).myInstaUsername = myObjMain.items[0].user.username + "_"
                        // Only items[0] is read. An empty items list throws
                        // IndexOutOfBoundsException, which the catch below reports as error 8.
                        // When mediaType is 8, every carouselMedia entry is saved in order, so one
                        // response can write several files.
                        if (myObjMain.items[0].mediaType == 8) {

                            for (k in myObjMain.items[0].carouselMedia.indices) {
                                // Entries with mediaType 2 are saved as .mp4 from
                                // videoVersions[0]. Any other value falls to the image branch,
                                // which uses the first imageVersions2 candidate and saves it as
                                // .png.
                                if (myObjMain.items[0].carouselMedia[k].mediaType == 2) {
                                    target.myVideoUrlIs =
                                        myObjMain.items[0].carouselMedia[k].videoVersions[0].geturl()
                                    // The file name is the username plus "_" plus urlSuffix of the
                                    // media URL. For username alice, the name starts with
                                    // "alice_", followed by whatever urlSuffix returns, and ".mp4"
                                    // is passed as the extension.
                                    VideoFileSaver.saveFile(
                                        target,
                                        target.myVideoUrlIs,
                                        target.myInstaUsername + VideoFileSaver.urlSuffix(target.myVideoUrlIs), ".mp4"
                                    )
                                    (target as MainActivityNewUi).dismissMyDialog()
                                    // Clearing the field after each save keeps one entry's URL
                                    // from carrying into the next. dismissMyDialog runs once per
                                    // saved entry, so a carousel calls it several times.
                                    target.myVideoUrlIs = ""
                                } else {
                                    target.myPhotoUrlIs =
                                        myObjMain.items[0].carouselMedia[k].imageVersions2.candidates[0].geturl()
                                    VideoFileSaver.saveFile(
                                        target,
                                        target.myPhotoUrlIs,
                                        target.myInstaUsername + VideoFileSaver.urlSuffix(target.myPhotoUrlIs), ".png"
                                    )
                                    // In the image branch the URL is cleared before the dialog is
                                    // dismissed, the reverse of the video branch. Both finish with
                                    // the field empty.
                                    target.myPhotoUrlIs = ""
                                    target.dismissMyDialog()
                                }
                            }
                        } else if (myObjMain.items[0].mediaType == 2) {
                            // This is the single-video case. It uses the item's own
                            // videoVersions[0] rather than a carousel entry's.
                            target.myVideoUrlIs = myObjMain.items[0].videoVersions[0].geturl()
                            VideoFileSaver.saveFile(
                                target,
                                target.myVideoUrlIs,
                                target.myInstaUsername + VideoFileSaver.urlSuffix(target.myVideoUrlIs), ".mp4"
                            )
                            (target).dismissMyDialog()
                            target.myVideoUrlIs = ""
                        } else {
                            // Any mediaType other than 8 or 2 lands here and is treated as a
                            // single image.
                            target.myPhotoUrlIs =
                                myObjMain.items[0].imageVersions2.candidates[0].geturl()

                            VideoFileSaver.saveFile(
                                target,
                                target.myPhotoUrlIs,
                                target.myInstaUsername + VideoFileSaver.urlSuffix(target.myPhotoUrlIs), ".png"
                            )
                            target.dismissMyDialog()
                            target.myPhotoUrlIs = ""
                        }
                    } catch (e: Exception) {
                        // Failures in parsing, the cast, indexing or saving all land here and are
                        // reported as error 8.
                        System.err.println("workkkkkkkkk 5nn errrr " + e.message)
                        e.printStackTrace()
                        // Posting the report is wrapped in its own try, so a failure there is only
                        // printed and does not escape run.
                        try {
                            target.runOnUiThread(
                                DialogErrorRunnable(
                                    target,
                                    8
                                )
                            )
                        } catch (springException: Exception) {
                            springException.printStackTrace()
                        }
                    }
                } else {
                    try {
                        System.err.println("workkkkkkkkk 6bbb errrr ")
                        // Closing the unread body releases the connection before error 9 is
                        // posted.
                        fetched.close()
                        target.runOnUiThread(
                            DialogErrorRunnable(
                                target,
                                9
                            )
                        )
                    } catch (springException: Exception) {
                        springException.printStackTrace()
                    }
                }
                return
            }
            else -> {
                // The request is built the same way as in mode 0. Only the type token, the host
                // type and the way errors are reported differ.
                val client = OkHttpClient().newBuilder().build()

                val requestBuilder =
                    RequestBuilder()
                requestBuilder.url(url)
                requestBuilder.method("GET", null)
                requestBuilder.header(
                    "Cookie",
                    VideoFileSaver.myInstagramTempCookies
                )
                requestBuilder.header(
                    "User-Agent",
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"
                )
                val request = requestBuilder.build()
                val responseCode: Int
                val fetched: Response
                try {
                    fetched = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    responseCode = fetched.code
                } catch (e: Exception) {
                    e.printStackTrace()
                    (target as DownloadMainFragment).myselectedActivity!!.runOnUiThread(TaskRunner(21, target, e))
                    return
                }
                // other modes are started from DownloadMainFragment
                target as DownloadMainFragment
                if (responseCode == 200) {
                    try {
                        // InstaLoginResponseTypeB supplies the Type here instead of
                        // InstaLoginTypeTokenOne. The result is still cast to ModelInstaWithLogin,
                        // so a different parsed class would throw into the catch below.
                        val tok = InstaLoginResponseTypeB().type
                        val gson =
                            Gson()
                        // the body is read from this request's response
                        val myObjMain = gson.fromJson(
                            fetched.body!!.string(),
                            TypeToken.get(tok)
                        ) as ModelInstaWithLogin
                        (target as DownloadMainFragment).myInstaUsername = myObjMain.items[0].user.username + "_"
                        if (myObjMain.items[0].mediaType == 8) {

                            for (k in myObjMain.items[0].carouselMedia.indices) {
                                if (myObjMain.items[0].carouselMedia[k].mediaType == 2) {
                                    target.myVideoUrlIs =
                                        myObjMain.items[0].carouselMedia[k].videoVersions[0].geturl()
                                    // The fragment's activity is passed as the context for saving,
                                    // so it must still be attached when each file is written.
                                    VideoFileSaver.saveFile(
                                        target.myselectedActivity!!,
                                        target.myVideoUrlIs,
                                        target.myInstaUsername + VideoFileSaver.urlSuffix(target.myVideoUrlIs), ".mp4"
                                    )
                                    // Each dismissal has its own try. A failure to dismiss is only
                                    // printed, so it neither stops the carousel loop nor turns
                                    // into error 22.
                                    try {
                                        target.dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    target.myVideoUrlIs = ""
                                } else {
                                    target.myPhotoUrlIs =
                                        myObjMain.items[0].carouselMedia[k].imageVersions2.candidates[0].geturl()
                                    VideoFileSaver.saveFile(
                                        target.myselectedActivity!!,
                                        target.myPhotoUrlIs,
                                        target.myInstaUsername + VideoFileSaver.urlSuffix(target.myPhotoUrlIs), ".png"
                                    )
                                    target.myPhotoUrlIs = ""
                                    try {
                                        target.dismissMyDialogFrag()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else if (myObjMain.items[0].mediaType == 2) {
                            target.myVideoUrlIs = myObjMain.items[0].videoVersions[0].geturl()
                            VideoFileSaver.saveFile(
                                target.myselectedActivity!!,
                                target.myVideoUrlIs,
                                target.myInstaUsername + VideoFileSaver.urlSuffix(target.myVideoUrlIs), ".mp4"
                            )
                            try {
                                target.dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            target.myVideoUrlIs = ""
                        } else {
                            target.myPhotoUrlIs =
                                myObjMain.items[0].imageVersions2.candidates[0].geturl()

                            VideoFileSaver.saveFile(
                                target.myselectedActivity!!,
                                target.myPhotoUrlIs,
                                target.myInstaUsername + VideoFileSaver.urlSuffix(target.myPhotoUrlIs), ".png"
                            )
                            try {
                                target.dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            target.myPhotoUrlIs = ""
                        }
                    } catch (e: Exception) {
                        // In this mode a parse or save failure posts DownloadActionRunnable code
                        // 22, and a non-200 status posts code 23.
                        System.err.println("workkkkkkkkk 5nn errrr " + e.message)
                        e.printStackTrace()
                        try {
                            (target as DownloadMainFragment).myselectedActivity!!.runOnUiThread(
                                DownloadActionRunnable(target, 22)
                            )
                        } catch (springException: Exception) {
                            springException.printStackTrace()
                        }
                    }
                } else {
                    try {
                        System.err.println("workkkkkkkkk 6bbb errrr ")
                        // As in mode 0, the unread body is closed before the failure is reported.
                        fetched.close()
                        (target as DownloadMainFragment).myselectedActivity!!.runOnUiThread(
                            DownloadActionRunnable(target, 23)
                        )
                    } catch (springException: Exception) {
                        springException.printStackTrace()
                    }
                }
                return
            }
        }
    }


}
