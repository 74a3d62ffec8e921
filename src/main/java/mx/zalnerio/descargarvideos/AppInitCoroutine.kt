/*
 * Runs the app's start-up steps off the main thread, in order. It installs the RxJava error
 * handler, starts the ads and waits for them, and checks premium status. Then, on an IO thread, it
 * requests the messaging token, looks up the remote-config instance and stores it in remoteConfig,
 * loads that instance's in-app defaults from an XML resource, and submits a config-settings task.
 * All steps share one try block, so a throw in any step is printed and skips the steps after it,
 * while the defaults step can stop early on its own without ending the rest.
 */
package mx.zalnerio.descargarvideos

import android.content.res.Resources
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import components.ComponentApp
import configstore.ConfigSnapshot
import configstore.FetchHandler
import executors.ImmediateExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lambdas.TaskContinuation
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.ConfigSettingsTask
import remoteconfig.DefaultsStoredContinuation
import remoteconfig.RemoteConfigRegistry
import support.FetchSettings
import java.io.IOException

suspend fun AppController.appInitCoroutine() {
    var controller=this
    withContext(Dispatchers.Default) {
        try {
            // Installed first, so RxJava errors that no subscriber can receive during the later
            // steps go to RxErrorHandler instead of the thread's uncaught-exception handler.
            RxJavaPlugins.setErrorHandler(RxErrorHandler)
            withContext(Dispatchers.Default) {

                // adsInitCoroutine runs inside coroutineScope, which returns only after every
                // child coroutine launched there finishes, so the premium check runs after ad
                // set-up.
                controller.adsInitCoroutine()
            }

            AppController.checkPremiumStatus(controller)

            withContext(Dispatchers.IO) {


                // The token request is not awaited; its result goes only to TaskContinuation(28).
                FirebaseMessaging.getInstance().token.onSuccessTask(TaskContinuation(28))
                // Assigned from an IO thread, so code on other threads may still read null for a
                // while.
                controller.remoteConfig =
                   ComponentApp.getInstance().get(RemoteConfigRegistry::class.java).forNamespace("firebase")

                val defaultsTarget = controller.remoteConfig
                // With no config instance, both the defaults and the settings task are skipped.
                if(defaultsTarget!=null) run setDefaults@{
                    // Read the in-app defaults from the XML resource as key/value entries
                    val context = defaultsTarget.context
                    val defaults = HashMap<String, String>()
                    try {
                        val resources: Resources? = context.resources
                        if (resources == null) {
                            Log.e(
                                "FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML."
                            )
                        } else {
                            val xml = resources.getXml(R.xml.remote_config_defaults)
                            var eventType = xml.eventType
                            var currentTag: String? = null
                            var key: String? = null
                            var value: String? = null
                            // A small state machine: a start tag records its name, text inside a
                            // key or value tag is kept, and the end of an entry commits the pair,
                            // so <entry><key>a</key><value>1</value></entry> puts a -> 1 in the
                            // map.
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    currentTag = xml.name
                                } else if (eventType == XmlPullParser.END_TAG) {
                                    if (xml.name == "entry") {
                                        // An entry missing its key or value is logged and dropped,
                                        // and a repeated key overwrites the earlier value.
                                        if (key != null && value != null) {
                                            defaults[key] = value
                                        } else {
                                            Log.w(
                                                "FirebaseRemoteConfig",
                                                "An entry in the defaults XML has an invalid key and/or value tag."
                                            )
                                        }
                                        // Resetting both keeps one entry's leftovers out of the
                                        // next entry.
                                        key = null
                                        value = null
                                    }
                                    // Clearing the tag on every end tag keeps text between
                                    // elements from being taken as a key or value.
                                    currentTag = null
                                } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                                    when (currentTag) {
                                        "key" -> key = xml.text
                                        "value" -> value = xml.text
                                        else -> Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    }
                                }
                                eventType = xml.next()
                            }
                            xml.close()
                        }
                    } catch (e: XmlPullParserException) {
                        // A parse or read error leaves the entries read so far in the map, and the
                        // snapshot below is still built from them; with no resources the map is
                        // empty.
                        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                    } catch (e: IOException) {
                        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                    }
                    val snapshot = try {
                        val builder = ConfigSnapshot.newBuilder()
                        builder.configs = JSONObject(defaults)
                        builder.build()
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                        Tasks.forResult<Void?>(null)
                        // This return leaves only the run block, so the settings step below still
                        // runs.
                        return@setDefaults
                    }
                    // The put is not awaited; DefaultsStoredContinuation(25) is chained to it.
                    defaultsTarget.defaultsCache.put(snapshot)
                        .onSuccessTask(ImmediateExecutor.INSTANCE, DefaultsStoredContinuation(25))
                }

                val settings = FetchSettings()
                // Fetches get a 60-second timeout, and the fetch interval is the handler's
                // default.
                settings.fetchTimeoutSeconds = 60L
                settings.minimumFetchIntervalSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL
                val config= controller.remoteConfig
                var fetchTask:Task<out Any>?=null
                if(config!=null)
                {
                    // The task gets its own settings object, so later changes to settings do not
                    // reach it.
                    val settingsCopy= FetchSettings()
                    settingsCopy.fetchTimeoutSeconds = settings.fetchTimeoutSeconds
                    settingsCopy.minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds

                    val task=   ConfigSettingsTask(8, config, settingsCopy)
                    // Tasks.call runs the task on the config's executor and returns a Task at once
                    // without waiting for it.
                    fetchTask=com.google.android.gms.tasks.Tasks.call(
                        config.executor, task );
                }

                return@withContext fetchTask
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
