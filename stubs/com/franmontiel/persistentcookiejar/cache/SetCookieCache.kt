// Stand-in for PersistentCookieJar's in-memory cookie set (not served here): one cookie a name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    val cookies = ArrayList<Cookie>()

    fun addAll(added: Collection<Cookie>) {
        for (cookie in added) {
            cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            cookies.add(cookie)
        }
    }
}
