/*
 * Receives a string from a WebView JavaScript evaluation and splits it on the "@_@" separator. It
 * sorts the pieces into image and video URL lists by substring, and once any URL is found it saves
 * every unique one as a file. The lists sit in Ref.ObjectRef wrappers and the stop flag in a
 * one-element array, so the caller shares them across repeated callbacks. Variant 0 serves
 * MainActivityNewUi and prefixes file names with the user's username. Any other variant serves
 * DownloadMainFragment with a wider host filter.
 */
package app.callback

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import kotlin.jvm.internal.Ref
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

/**
 * stopped[0] is a one-shot latch. The first callback that finds URLs sets it. Later callbacks
 * still append to the lists but skip dismissing and saving.
 */
class HtmlMediaCallback(private val imageUrls: Ref.ObjectRef<ArrayList<String>>, private val videoUrls: Ref.ObjectRef<ArrayList<String>>, private val stopped: BooleanArray, private val externalContext: Any, private val uiHandler: Handler, private val screenVariant: Int) : ValueCallback<String> {
    override fun onReceiveValue(url: String?) {
        when (screenVariant) {
            0 -> {
                val mainActivity: MainActivityNewUi = externalContext as MainActivityNewUi
                Log.e("workkkk0", "binding.progressBar reciveing data2 $url")
                // url must be non-null or !! throws. A string without the separator yields one
                // element, the whole string.
                val urls = url!!.split("@_@")
                for (u in urls) {
                    // A piece is kept only if it contains one of these host substrings. The
                    // extension then picks the list, and images are checked first, so a piece
                    // containing both ".jpg" and ".mp4" counts as an image.
                    if (u.contains("scontent") || u.contains("cdninstagram")) {
                        if (u.contains(".jpg") || u.contains(".webp")) {
                            Log.d("HTMLimg", u)
                            imageUrls.element!!.add(u)
                        } else if (u.contains(".mp4") || u.contains("https://download.")|| u.contains("?file=")) {
                            Log.d("HTML vid", u)
                            videoUrls.element!!.add(u)
                        }

                    }
                }
                // Example: the first callback finds two video URLs, so the dialog closes, pending
                // handler work is dropped and saving starts. A later callback with more URLs only
                // adds them to the lists.
                if (!stopped[0] && (videoUrls.element!!.size > 0 || imageUrls.element!!.size > 0)) {
                    mainActivity.dismissMyDialog()
                    // Passing null removes every pending callback and message on this handler, so
                    // nothing still queued on it runs after results arrive.
                    uiHandler.removeCallbacksAndMessages(null)
                    stopped[0] = true
                    if (videoUrls.element != null || imageUrls.element != null || videoUrls.element!!.size > 0 || imageUrls.element!!.size > 0) {
                        // The deduplicated lists replace the shared ones, so the caller also sees
                        // the duplicate-free results.
                        videoUrls.element = VideoFileSaver.removeDuplicates(videoUrls.element)
                        imageUrls.element = VideoFileSaver.removeDuplicates(imageUrls.element)
                        for (vurl in videoUrls.element!!) {
                            // Each file is named from the username, "_instagram_", the current
                            // millis and a name derived from the URL. Videos get ".mp4" and images
                            // always get ".png", whatever the source extension.
                            VideoFileSaver.saveFile(
                                mainActivity,
                                vurl,
                                mainActivity.getMyInstaUsername() + "_instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.videoName(
                                    vurl
                                ),
                                ".mp4"
                            )
                        }
                        for (iurl in imageUrls.element!!) {
                            VideoFileSaver.saveFile(
                                mainActivity,
                                iurl,
                                mainActivity.getMyInstaUsername() + "_instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.imageName(
                                    iurl
                                ),
                                ".png"
                            )
                        }
                    }
                }
            }
            else -> {
                val downloadMainFragment: DownloadMainFragment = externalContext as DownloadMainFragment
                Log.e("workkkk0", "binding!!.progressBar reciveing data2 $url")
                val urls = url!!.split("@_@")
                for (u in urls) {
                    if (u.contains("imageproxy.pimg.tw") || u.contains("https://download.") || u.contains("scontent") || u.contains(
                            "cdninstagram"
                        ) || u.contains("scontent.cdninstagram.com")
                    ) {
                        // A "download." URL containing ".jpg" still goes to images because the
                        // image test comes first. Other "download." URLs go to videos.
                        if (u.contains(".jpg") || u.contains(".webp")) {
                            Log.d("HTMLimg", u)
                            imageUrls.element!!.add(u)
                        } else if (u.contains(".mp4") || u.contains("https://download.") || (u.startsWith(
                                "https://scontent."
                            ) && !u.contains("scontent")
                            && !u.contains("cdninstagram"))
                        ) {
                            Log.d("HTML vid", u)
                            videoUrls.element!!.add(u)
                        }

                    }
                }
                if (!stopped[0] && (videoUrls.element!!.size > 0 || imageUrls.element!!.size > 0)) {
                    // Here the dialog is closed through the fragment.
                    downloadMainFragment.dismissMyDialogFrag()
                    uiHandler.removeCallbacksAndMessages(null)
                    stopped[0] = true
                    if (videoUrls.element != null || imageUrls.element != null || videoUrls.element!!.size > 0 || imageUrls.element!!.size > 0) {
                        videoUrls.element = VideoFileSaver.removeDuplicates(videoUrls.element)
                        imageUrls.element = VideoFileSaver.removeDuplicates(imageUrls.element)
                        for (vurl in videoUrls.element!!) {
                            // Files are saved through the fragment's myselectedActivity, which
                            // must be non-null or !! throws. Names here have no username prefix.
                            VideoFileSaver.saveFile(
                                downloadMainFragment.myselectedActivity!!,
                                vurl, "instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.videoName(
                                    vurl
                                ), ".mp4"
                            )
                        }
                        for (iurl in imageUrls.element!!) {
                            VideoFileSaver.saveFile(
                                downloadMainFragment.myselectedActivity!!,
                                iurl, "instagram_" + System.currentTimeMillis() + "_" + VideoFileSaver.imageName(
                                    iurl
                                ), ".png"
                            )
                        }
                    }
                }
            }
        }
    }


}
