/*
 * Sets up process-wide services for the app before any screen runs. attachBaseContext swaps in the
 * context wrapped by VideoFileSaver and then installs multidex on it, so every later context call
 * goes through that wrapper. onCreate starts the push client, the app-open ad manager and a
 * background coroutine that fills remoteConfig and checks premium status, then registers a
 * receiver for finished system downloads. checkPremiumStatus reads a premium flag and its deadline
 * from shared preferences and rewrites the flag.
 */
package mx.zalnerio.descargarvideos

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mx.zalnerio.descargarvideos.receiver.DownloadBroadcastReceiver
import mx.zalnerio.descargarvideos.utils.AppOpenManager
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import premium.PremiumApiClient
import push.PushClient
import push.PushSdk
import remoteconfig.RemoteConfigClient
import support.MultiDexInstaller
import java.io.File

class AppController : Application(), Configuration.Provider {
    /**
     * Null until appInitCoroutine assigns it from a background thread, so readers must allow for
     * null.
     */
    var remoteConfig: RemoteConfigClient? = null

    /**
     * WorkManager's set-up when its start-up provider (the manifest's InitializationProvider) has not
     * run yet: a host that starts providers only when asked (Robolectric) gets it at first use.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** The app-open ad, shown when a screen comes to the front. */
    lateinit var appOpenManager: AppOpenManager
    fun installMultiDex(base: Context) {
        // ContextWrapper sends getApplicationInfo to its base context, so the base has to be
        // attached before the checks below; this is the only place it is attached.
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        // A VM that loads several dex files by itself needs no patching, so the method ends here.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            var applicationInfo: ApplicationInfo?
            try {
                applicationInfo = getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                applicationInfo = null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.doInstallation(
                this,
                File(applicationInfo.sourceDir),
                File(applicationInfo.dataDir)
            )
        } catch (e2: Exception) {
            // Any other failure is rethrown as a RuntimeException carrying its message, so
            // start-up stops here.
            Log.e("MultiDex", "MultiDex installation failure", e2)
            throw RuntimeException("MultiDex installation failed (" + e2.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    public override fun attachBaseContext(base: Context) {
        // The wrapped context, not the raw one, becomes the base for the whole application.
        var b= VideoFileSaver.wrapContext(base);
        installMultiDex(b)
    }

    override fun onCreate() {
        super.onCreate()
        // Wrapped so that a missing resource, or a PushSdk instance that is not a PushClient, only
        // prints a trace.
        try {
            var appId=applicationContext.resources.getString(R.string.onsignalappid)
            (PushSdk.instance.value as PushClient).initWithContext(applicationContext,appId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registering the manager for activity lifecycle callbacks lets it observe each activity
        // as it starts and resumes.
        appOpenManager = AppOpenManager(this, getString(R.string.app_open_ad_id)).also { registerActivityLifecycleCallbacks(it) }
        appOpenManager.fetchAd()
        // The coroutine is tied to no lifecycle and onCreate does not wait for it, so remoteConfig
        // and the premium check may finish after the first screen appears.
        CoroutineScope(Dispatchers.Default).launch { appInitCoroutine() }
        try {
             // The overload with a flag exists from API 33 (TIRAMISU) on, so older versions use
             // the two-argument form.
             if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
             {
                 registerReceiver(
                     DownloadBroadcastReceiver(),
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )

             }
             else
             {
                 registerReceiver(
                     DownloadBroadcastReceiver(),
                     IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                 )
             }

        } catch (t: Throwable) {
            // A failed registration is only printed, and finished downloads then reach no receiver
            // registered here.
            t.printStackTrace()
        }

    }


    /** Starts the ad SDKs (the body is AdsInitCoroutine). */
    suspend fun adsInitCoroutine() = coroutineScope { AdsInitCoroutine(this@AppController).invoke(this) }

    companion object {

        @JvmStatic
        fun checkPremiumStatus(appController: AppController){
            try {
                val cd=appController.applicationContext
                val pref = cd.getSharedPreferences(
                    "myccprefs",
                    Context.MODE_PRIVATE
                )
                val editor = pref.edit()
                val b1 = pref.getInt("Premium", 0)
                // Nothing changes unless "Premium" is 1. Then "time" is compared with the clock as
                // epoch milliseconds: with time = now + 86400000 the flag stays 1 and "ppp" is
                // reported. With a past time, or a missing one (its default is the clock at the
                // read, and the next clock read cannot be earlier), "nnn" is reported and the flag
                // is reset to 0.
                if (b1 == 1) {


                        val timeInHM = pref.getLong(
                            "time",
                            System.currentTimeMillis()
                        )
                        if (System.currentTimeMillis() < timeInHM) {
                            PremiumApiClient(cd)
                                .reportStatus("ppp")
                            editor.putInt("Premium", 1)
                            editor.apply()
                        } else {
                            PremiumApiClient(cd)
                                .reportStatus("nnn")
                            editor.putInt("Premium", 0)
                            editor.apply()
                        }


                }

            } catch (e: Exception) {
                // Failures in the preferences or the report call are only printed.
                e.printStackTrace()
            }
        }
    }
}
