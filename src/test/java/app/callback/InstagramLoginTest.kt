/*
 * Tests the Instagram login screen's cookie capture and MultiWebChromeClient's permission answers.
 * A finished page load (progress 100) without session cookies stores nothing. Once the session id,
 * CSRF token and user id cookies exist for the page's address, the same event stores the user and
 * session ids in PrefStore and finishes the screen with RESULT_OK.
 */
package app.callback

import android.app.Activity
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import app.webclient.MultiWebChromeClient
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
        // The history entry gives the WebView the current address that the cookies below are set
        // for.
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

    @Test
    fun pagesGetNoCameraOrMicrophone() {
        val answers = ArrayList<String>()
        // ask sends a permission request for the given resources to a client of the given mode and
        // records whether it was granted or denied.
        fun ask(mode: Int, vararg resources: String) = MultiWebChromeClient(null, mode).onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://www.instagram.com/")
            override fun getResources() = arrayOf(*resources)
            override fun grant(granted: Array<String>) { answers.add("grant " + granted.joinToString()) }
            override fun deny() { answers.add("deny") }
        })
        // Mode 4 grants protected media. Audio capture under mode 4 and video capture under mode
        // 15 are both denied.
        ask(4, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
        ask(4, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        ask(15, PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        assertEquals(listOf("grant " + PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, "deny", "deny"), answers)
    }
}
