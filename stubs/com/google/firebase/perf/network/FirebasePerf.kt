// Stand-in for Firebase Performance's network wrappers: hand the call or connection on to OkHttp and
// URLConnection unchanged; nothing is measured.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response
import java.io.InputStream
import java.net.URL

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}

object FirebasePerfUrlConnection {
    @JvmStatic
    fun openStream(url: URL): InputStream = url.openStream()

    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
