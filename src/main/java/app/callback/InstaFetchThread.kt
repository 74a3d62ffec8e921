/*
 * Runs one blocking GET for an Instagram post's JSON off the main thread, parses it with Gson into
 * ModelInstagramResponse and saves each media item through VideoFileSaver. The kind value decides
 * the owner's type: 0 means MainActivityNewUi, and anything else means DownloadMainFragment. Apart
 * from that, the two branches mirror each other. Each save goes through state stored on the owner:
 * a username prefix is set first, then a video or photo url, which is read back to build the file
 * name and cleared after the save. Failures reach the activity through DialogErrorRunnable and the
 * fragment through its error toast or DownloadActionRunnable.
 */
package app.callback

import app.download.DownloadActionRunnable
import app.download.InstaResponseCallback
import com.google.gson.reflect.TypeToken
import okhttp3.Request.Builder as RequestBuilder
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/**
 * `Thread` that fetches Instagram media for the main screen (`kind == 0`) or for the download
 * fragment (any other `kind`). It performs a GET to the given URL with the stored cookies and a
 * user agent; on HTTP 200 it saves the video(s) or the largest photo(s), dismisses the progress
 * dialog and clears the stored video/photo url.
 */
internal class InstaFetchThread(
    private val owner: Any,
    private val url: String?,
    private val index: Int,
    private val kind: Int
) : Thread() {
    /**
     * All work below blocks on the network and disk, so run() has to execute on this worker thread
     * through start(). UI work for the activity is posted through runOnUiThread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // A new OkHttpClient is built for every fetch, so no client or connection pool is
                // reused between runs.
                val client = okhttp3.OkHttpClient().newBuilder()
                val client1 = client.build()
                // url must be non-null and index must be a valid position in
                // VideoFileSaver.userAgents. Either violation throws here, outside any try block.
                val request = RequestBuilder()
                    .url(url!!)
                    .method("GET", null)
                    .addHeader("Cookie", VideoFileSaver.myInstagramTempCookies)
                    .addHeader("User-Agent", VideoFileSaver.userAgents[index])
                    .build()
                // Only the call itself is guarded here. An IO failure dismisses the dialog, posts
                // error code 2 and ends the thread by returning, so response is always non-null
                // after this block.
                val response = try {
                    // FirebasePerfOkHttpClient.execute runs the call synchronously, like
                    // Call.execute, while recording it for Firebase Performance Monitoring.
                    val result = FirebasePerfOkHttpClient.execute(client1.newCall(request))
                    System.err.println("workkkkkkkkk 6 1 " + result.code)
                    result
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    (owner as MainActivityNewUi).dismissMyDialog()
                    owner.runOnUiThread(DialogErrorRunnable(owner, 2))
                    return
                }
                // owner must be a MainActivityNewUi when kind is 0, or this cast throws
                // ClassCastException.
                val activity = owner as MainActivityNewUi
                // Only an exact 200 is parsed. Any other status, including 201 or 204, goes to the
                // else branch.
                if (response.code == 200) {
                    try {
                        // StoryResponseTypeToken gives Gson the ModelInstagramResponse target
                        // type. body!!.string() reads the whole body and closes it, so this path
                        // needs no explicit close.
                        val type = StoryResponseTypeToken().type
                        val root = Gson().fromJson(
                            response.body!!.string(),
                            TypeToken.get(type)
                        )


                        // A body of JSON null makes fromJson return null, and this cast then
                        // throws. That case, like any missing nested field below, ends in the
                        // final catch, which dismisses the dialog and posts code 2.
                        val model = root as ModelInstagramResponse
                        // A non-null edge_sidecar_to_children means a multi-item post, which is
                        // handled item by item. Otherwise shortcode_media itself holds the single
                        // item.
                        if (model.modelGraphshortcode.shortcode_media.edge_sidecar_to_children != null) {
                            val sidecar =
                                model.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                            // The owner's username plus '_' is the file-name prefix for every
                            // item. For example, owner abc gives abc_ followed by the suffix that
                            // VideoFileSaver derives from the media url.
                            activity.setMyInstaUsername(model.modelGraphshortcode.shortcode_media.owner.username + "_")
                            // Items are saved in order. An exception on one item aborts the loop,
                            // so earlier items stay saved and later ones are skipped.
                            for (k in sidecar.modelEdNodes.indices) {
                                // A video is saved from video_url with extension .mp4; a photo is
                                // saved from a display resource with .png.
                                if (sidecar.modelEdNodes[k].modelNode.isIs_video) {
                                    activity.setMyVideoUrlIs(sidecar.modelEdNodes[k].modelNode.video_url)
                                    VideoFileSaver.saveMedia(
                                        activity,
                                        activity.myVideoUrlIs,
                                        activity.myInstaUsername + VideoFileSaver.videoFileSuffix(activity.myVideoUrlIs),
                                        ".mp4"
                                    )
                                    // The dialog is dismissed after every item, not once after the
                                    // loop. The stored url is then reset to an empty string before
                                    // the next item sets its own.
                                    activity.dismissMyDialog()
                                    activity.setMyVideoUrlIs("")

                                } else {
                                    // The last display_resources entry is used; with three sizes,
                                    // that is index 2. An empty list gives index -1, which throws
                                    // and ends in the catch.
                                    activity.setMyPhotoUrlIs(
                                        sidecar.modelEdNodes[k].modelNode.display_resources[sidecar.modelEdNodes[k].modelNode.display_resources.size - 1].src
                                    )

                                    VideoFileSaver.saveMedia(
                                        activity,
                                        activity.myPhotoUrlIs,
                                        activity.myInstaUsername + VideoFileSaver.imageFileSuffix(activity.myPhotoUrlIs),
                                        ".png"
                                    )
                                    activity.setMyPhotoUrlIs("")
                                    activity.dismissMyDialog()
                                }
                            }
                        } else {
                            // A single-item post follows the same flow as one loop iteration, but
                            // reads from shortcode_media itself.
                            val isVideo =
                                model.modelGraphshortcode.shortcode_media.isIs_video
                            activity.setMyInstaUsername(model.modelGraphshortcode.shortcode_media.owner.username + "_")
                            if (isVideo) {
                                activity.setMyVideoUrlIs(model.modelGraphshortcode.shortcode_media.video_url)
                                VideoFileSaver.saveMedia(
                                    activity,
                                    activity.myVideoUrlIs,
                                    activity.myInstaUsername + VideoFileSaver.videoFileSuffix(activity.myVideoUrlIs),
                                    ".mp4"
                                )
                                activity.dismissMyDialog()
                                activity.setMyVideoUrlIs("")

                            } else {
                                activity.setMyPhotoUrlIs(
                                    model.modelGraphshortcode.shortcode_media.display_resources[model.modelGraphshortcode.shortcode_media.display_resources.size - 1].src
                                )
                                VideoFileSaver.saveMedia(
                                    activity,
                                    activity.myPhotoUrlIs,
                                    activity.myInstaUsername +
                                        VideoFileSaver.imageFileSuffix(activity.myPhotoUrlIs),
                                    ".png"
                                )
                                activity.dismissMyDialog()
                                activity.setMyPhotoUrlIs("")

                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // The handler is guarded too, so an exception while dismissing or posting
                        // the error cannot escape run().
                        try {
                            System.err.println("workkkkkkkkk 4vvv errrr " + e.message)
                            e.printStackTrace()
                            activity.dismissMyDialog()
                            activity.runOnUiThread(DialogErrorRunnable(activity, 2))
                        } catch (e2: java.lang.Exception) {
                            e2.printStackTrace()
                        }
                    }
                } else {
                    try {
                        System.err.println("workkkkkkkkk 6bbb errrr ")
                        // Closing frees the unread body and its connection, because this path
                        // never calls string().
                        response.close()
                        // A non-200 status posts code 4, unlike the code 2 used for network and
                        // parse failures.
                        activity.runOnUiThread(DialogErrorRunnable(activity, 4))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // The fragment branch sends the same request. It differs only in the owner type,
                // the Gson token and how results and errors reach the UI.
                val client = okhttp3.OkHttpClient().newBuilder()
                val client1 = client.build()
                val request = RequestBuilder()
                    .url(url!!)
                    .method("GET", null)
                    .addHeader("Cookie", VideoFileSaver.myInstagramTempCookies)
                    .addHeader("User-Agent", VideoFileSaver.userAgents[index])
                    .build()
                val response = try {
                    val result = FirebasePerfOkHttpClient.execute(client1.newCall(request))
                    System.err.println("workkkkkkkkk 6 1 " + result.code)
                    result
                } catch (e: java.lang.Exception) {
                    // On a network failure the fragment only gets dismissMyDialogErrorToastFrag;
                    // nothing is posted through runOnUiThread.
                    e.printStackTrace()
                    (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
                    return
                }
                // owner must be a DownloadMainFragment for any kind other than 0.
                val fragment = owner as DownloadMainFragment
                if (response.code == 200) {
                    try {
                        // The Gson type comes from InstaResponseCallback, while the result is cast
                        // to ModelInstagramResponse below, so that token's type must match this
                        // model.
                        val type = InstaResponseCallback().type
                        val root = Gson().fromJson(
                            response.body!!.string(),
                            TypeToken.get(type)
                        )


                        val model = root as ModelInstagramResponse
                        if (model.modelGraphshortcode.shortcode_media.edge_sidecar_to_children != null) {
                            val sidecar =
                                model.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                            fragment.setMyInstaUsername(model.modelGraphshortcode.shortcode_media.owner.username + "_")
                            for (k in sidecar.modelEdNodes.indices) {
                                if (sidecar.modelEdNodes[k].modelNode.isIs_video) {
                                    fragment.setMyVideoUrlIs(sidecar.modelEdNodes[k].modelNode.video_url)
                                    // Saving needs the fragment's myselectedActivity. If it is
                                    // null, the !! throws and the final catch shows the error
                                    // toast instead.
                                    VideoFileSaver.saveMedia(
                                        fragment.myselectedActivity!!,
                                        fragment.myVideoUrlIs,
                                        fragment.myInstaUsername + VideoFileSaver.videoFileSuffix(fragment.myVideoUrlIs),
                                        ".mp4"
                                    )
                                    // Dismissal is wrapped on its own so that a failure there
                                    // neither aborts the loop nor skips resetting the url.
                                    try {
                                        fragment.dismissMyDialogFrag()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    fragment.setMyVideoUrlIs("")

                                } else {
                                    fragment.setMyPhotoUrlIs(
                                        sidecar.modelEdNodes[k].modelNode.display_resources[sidecar.modelEdNodes[k].modelNode.display_resources.size - 1].src
                                    )

                                    VideoFileSaver.saveMedia(
                                        fragment.myselectedActivity!!,
                                        fragment.myPhotoUrlIs,
                                        fragment.myInstaUsername +
                                            VideoFileSaver.imageFileSuffix(fragment.myPhotoUrlIs),
                                        ".png"
                                    )
                                    fragment.setMyPhotoUrlIs("")

                                    try {
                                        fragment.dismissMyDialogFrag()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            val isVideo =
                                model.modelGraphshortcode.shortcode_media.isIs_video
                            fragment.setMyInstaUsername(model.modelGraphshortcode.shortcode_media.owner.username + "_")
                            if (isVideo) {
                                fragment.setMyVideoUrlIs(model.modelGraphshortcode.shortcode_media.video_url)
                                VideoFileSaver.saveMedia(
                                    fragment.myselectedActivity!!,
                                    fragment.myVideoUrlIs,
                                    fragment.myInstaUsername +
                                        VideoFileSaver.videoFileSuffix(fragment.myVideoUrlIs),
                                    ".mp4"
                                )
                                try {
                                    fragment.dismissMyDialogFrag()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                fragment.setMyVideoUrlIs("")

                            } else {
                                fragment.setMyPhotoUrlIs(
                                    model.modelGraphshortcode.shortcode_media.display_resources[model.modelGraphshortcode.shortcode_media.display_resources.size - 1].src
                                )
                                VideoFileSaver.saveMedia(
                                    fragment.myselectedActivity!!,
                                    fragment.myPhotoUrlIs,
                                    fragment.myInstaUsername +
                                        VideoFileSaver.imageFileSuffix(fragment.myPhotoUrlIs),
                                    ".png"
                                )
                                try {
                                    fragment.dismissMyDialogFrag()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                fragment.setMyPhotoUrlIs("")


                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // The inner try keeps a failing error toast from escaping; the outer try
                        // also covers the logging calls.
                        try {
                            System.err.println("workkkkkkkkk 4vvv errrr " + e.message)
                            e.printStackTrace()
                            try {
                                fragment.dismissMyDialogErrorToastFrag()
                            } catch (e2: java.lang.Exception) {
                                e2.printStackTrace()
                            }
                        } catch (e3: java.lang.Exception) {
                            e3.printStackTrace()
                        }
                    }
                } else {
                    try {
                        System.err.println("workkkkkkkkk 6bbb errrr ")
                        response.close()
                        // A non-200 status posts DownloadActionRunnable with code 20 onto the
                        // owning activity's UI thread. If myselectedActivity is null, the
                        // exception is only printed.
                        fragment.myselectedActivity!!.runOnUiThread(
                            DownloadActionRunnable(
                                fragment,
                                20
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
