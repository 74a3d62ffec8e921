/*
 * Starts the two ad SDKs from a coroutine, each with the controller's application context.
 */
package mx.zalnerio.descargarvideos

import callbacks.AppControllerCallback
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the pre-init step on its dispatcher first, then starts the ad SDKs.
class AdsInitCoroutine(private val controller: AppController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the task finishes, so an exception thrown there skips both
        // initialize calls.
        withContext(Dispatchers.IO, AdsPreInitTask(controller))
        AudienceNetworkAds.initialize(controller.applicationContext)
        val applicationContext = controller.applicationContext
        MobileAds.initialize(applicationContext, AppControllerCallback(controller, 5))
    }
}
