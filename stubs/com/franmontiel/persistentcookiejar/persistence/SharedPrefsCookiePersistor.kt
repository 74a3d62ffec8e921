// Stand-in for PersistentCookieJar's cookie store (not served here): cookies kept in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun key(cookie: Cookie) = origin(cookie) + "|" + cookie.name

    private fun origin(cookie: Cookie) = (if (cookie.secure) "https://" else "http://") + cookie.domain + cookie.path

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { value ->
        val text = value as? String ?: return@mapNotNull null
        val split = text.indexOf('|')
        text.substring(0, split).toHttpUrlOrNull()?.let { Cookie.parse(it, text.substring(split + 1)) }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        // Values hold origin, bar and Set-Cookie text, reparsed by Cookie.parse; the library
        // stores an encoded serialized cookie instead.
        cookies.forEach { editor.putString(key(it), origin(it) + "|" + it.toString()) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }
}
