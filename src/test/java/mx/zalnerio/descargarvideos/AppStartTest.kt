package mx.zalnerio.descargarvideos

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: AppController get() = RuntimeEnvironment.getApplication() as AppController

    private fun awaitRemoteConfig(): remoteconfig.RemoteConfigClient {
        val end = System.currentTimeMillis() + 10_000
        while (app.remoteConfig?.defaultsCache?.current == null && System.currentTimeMillis() < end) Thread.sleep(20)
        return app.remoteConfig!!
    }

    @Test
    fun startsRegistersReceiverAndLoadsRemoteConfigDefaults() {
        val receivers = shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
        assertEquals(1, receivers.size)
        receivers[0].broadcastReceiver.onReceive(app, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())

        assertEquals("Descargar Videos", awaitRemoteConfig().getString("app_name"))
        assertEquals(60L, app.remoteConfig!!.settings.fetchTimeoutSeconds)
    }

    private fun premiumAfterCheck(time: Long): Int {
        val prefs = app.getSharedPreferences("myccprefs", Context.MODE_PRIVATE)
        prefs.edit().putInt("Premium", 1).putLong("time", time).commit()
        AppController.checkPremiumStatus(app)
        return prefs.getInt("Premium", -1)
    }

    @Test
    fun premiumCheckClearsExpiredAndKeepsUnexpired() {
        // The start-up coroutine runs the same check; let it finish first so it cannot interleave.
        awaitRemoteConfig()
        val status = { app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null) }
        assertEquals(0, premiumAfterCheck(System.currentTimeMillis() - 60_000))
        assertEquals("nnn", status())
        assertEquals(1, premiumAfterCheck(System.currentTimeMillis() + 60_000))
        assertEquals("ppp", status())
    }
}
