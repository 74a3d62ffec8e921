/*
 * Handles JSON replies of network requests for the main screen, with taskId choosing how. For id 0
 * the reply is parsed with Gson into ModelInstaWithLogin. The first item's video or photo URLs are
 * then passed one at a time to VideoFileSaver.saveMedia, and afterwards the dialog is closed. A
 * parse or save failure queues MainActivityTaskRunner task 24, and a network error queues task 25.
 * For other ids only the reply's code field is read, stored in VideoFileSaver.responseCode and
 * handled by VideoFileSaver.handleResponseCode.
 */
package app.callback

import com.google.gson.Gson
import com.libs.androidnetworking.error.ANError

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

import network.ResponseListener

import org.json.JSONObject

class InstaResponseListener(val activity: MainActivityNewUi, val taskId: Int) : ResponseListener {
    override fun onResponse(response: JSONObject) {
        when (taskId) {
            0 -> {
                val myResponse = response.toString()
                println("myresponseis111 eeee $myResponse")
                try {
                    val fooType = InstaLoginTypeTokenTwo().type
                    val modelInstaWithLogin = Gson().fromJson<Any>(myResponse, fooType) as ModelInstaWithLogin

                    // Only items[0] is used. An empty items list throws IndexOutOfBoundsException
                    // here and ends in the catch block without any save.
                    val username = modelInstaWithLogin.items[0].user.username

                    // mediaType 8 is handled as a carousel of children and 2 as a single video.
                    // Every other value is treated as a single photo.
                    if (modelInstaWithLogin.items[0].mediaType == 8) {


                        val itemCount = modelInstaWithLogin.items[0].carouselMedia.size

                        // Children are saved in list order. For child types [1, 2, 1] the saves
                        // are .png, .mp4 and .png, each under the username plus a suffix made from
                        // that child's URL.
                        for (i in 0 until itemCount) {
                            if (modelInstaWithLogin.items[0].carouselMedia[i].mediaType == 2) {


                                // The URL passes through the activity field and is cleared right
                                // after saving, so the field holds a value only during one save
                                // call.
                                activity.myVideoUrlIs =
                                    modelInstaWithLogin.items[0].carouselMedia[i].videoVersions[0].geturl()
                                VideoFileSaver.saveMedia(
                                    activity,
                                    activity.myVideoUrlIs,
                                    "$username${VideoFileSaver.uniqueSuffix(activity.myVideoUrlIs)}",
                                    ".mp4"
                                )

                                activity.myVideoUrlIs = ""

                            } else {


                                activity.myPhotoUrlIs =
                                    modelInstaWithLogin.items[0].carouselMedia[i].imageVersions2.candidates[0].geturl()
                                VideoFileSaver.saveMedia(
                                    activity,
                                    activity.myPhotoUrlIs,
                                    "$username${VideoFileSaver.uniqueSuffix(activity.myPhotoUrlIs)}",
                                    ".png"
                                )
                                activity.myPhotoUrlIs = ""
                                // Inside the loop only photo children close the dialog. The call
                                // after the branches closes it on every successful path.
                                activity.dismissMyDialog()
                            }
                        }

                    } else {

                        if (modelInstaWithLogin.items[0].mediaType == 2) {

                            activity.myVideoUrlIs =
                                modelInstaWithLogin.items[0].videoVersions[0].geturl()
                            VideoFileSaver.saveMedia(
                                activity,
                                activity.myVideoUrlIs,
                                "$username${VideoFileSaver.uniqueSuffix(activity.myVideoUrlIs)}",
                                ".mp4"
                            )
                            activity.myVideoUrlIs = ""
                        } else {

                            activity.myPhotoUrlIs =
                                modelInstaWithLogin.items[0].imageVersions2.candidates[0].geturl()
                            VideoFileSaver.saveMedia(
                                activity,
                                activity.myPhotoUrlIs,
                                "$username${VideoFileSaver.uniqueSuffix(activity.myPhotoUrlIs)}",
                                ".png"
                            )
                            activity.dismissMyDialog()
                            activity.myPhotoUrlIs = ""


                        }

                    }
                    activity.dismissMyDialog()

                } catch (e: Exception) {
                    e.printStackTrace()
                    println("myresponseis111 try exp ${e.message}")
                    activity.dismissMyDialog()
                    // The failure reaches the user through task 24, and the dialog is closed
                    // first.
                    activity.runOnUiThread(MainActivityTaskRunner(activity, 24))
                }
            }
            else -> {

                println("videoapptest0 yyyy $response")

                try {
                    // getString also converts numbers, so {"code":404} and {"code":"404"} both
                    // give 404. A missing key or non-numeric text throws and is only logged.
                    val tekken =
                        JSONObject(response.toString()).getString("code")
                    // The code is stored in the shared field before handleResponseCode is called,
                    // which receives only the activity.
                    VideoFileSaver.responseCode = Integer.parseInt(tekken)
                    VideoFileSaver.handleResponseCode(activity)
                } catch (e: java.lang.Exception) {
                    println("videoapptest0 err ${e.message}")
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onError(anError: ANError) {
        when (taskId) {
            0 -> {
                println("myresponseis111 exp ${anError.message}")
                activity.dismissMyDialog()
                // Only id 0 reports a network error to the user, through task 25. Other ids just
                // log it.
                activity.runOnUiThread(MainActivityTaskRunner(activity, 25))
            }
            else -> {
                anError.printStackTrace()
                println("myresponseis111 exp ${anError.message}")
            }
        }
    }
}
