package app.callback

import android.app.Activity
import android.webkit.CookieManager
import app.common.PrefStore
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstagramLoginTest {

    @Test
    fun sessionCookiesAreKeptAndTheLoginScreenCloses() {
        val activity = Robolectric.buildActivity(InstagramLoginActivity::class.java).setup().get()
        val webView = activity.binding.webView
        val url = "https://www.instagram.com/"
        shadowOf(webView).pushEntryToHistory(url)
        val chrome = shadowOf(webView).webChromeClient!!

        chrome.onProgressChanged(webView, 100)
        assertNull(PrefStore(activity).loadInstagramPref())

        val cookies = CookieManager.getInstance()
        cookies.setCookie(url, "sessionid=s1")
        cookies.setCookie(url, "csrftoken=c1")
        cookies.setCookie(url, "ds_user_id=42")
        chrome.onProgressChanged(webView, 100)

        val pref = PrefStore(activity).loadInstagramPref()!!
        assertEquals("42", pref.getPREFERENCE_USERID())
        assertEquals("s1", pref.getPREFERENCE_SESSIONID())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
