// Stand-in for Fast Android Networking (not served here): GET and POST requests on OkHttp whose
// answers reach JSON, string or parsed (Gson) listeners on the main thread, as the library delivers them.
package com.libs.androidnetworking

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.libs.androidnetworking.error.ANError
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

interface JSONObjectRequestListener {
    fun onResponse(response: JSONObject)
    fun onError(anError: ANError)
}

interface StringRequestListener {
    fun onResponse(response: String)
    fun onError(anError: ANError)
}

interface ParsedRequestListener<T> {
    fun onResponse(response: T)
    fun onError(anError: ANError)
}

/**
 * Only the shared client and the get and post builders are offered; unlike the library, there is
 * no initialize step and no way to cancel a request, by tag or otherwise.
 */
object AndroidNetworking {
    @JvmStatic
    var client = OkHttpClient()

    @JvmStatic
    fun get(url: String) = RequestBuilder("GET", url)

    @JvmStatic
    fun post(url: String) = RequestBuilder("POST", url)
}

class RequestBuilder(private val method: String, private val url: String) {
    private val headers = LinkedHashMap<String, String>()
    private val query = LinkedHashMap<String, String>()
    private val form = LinkedHashMap<String, String>()
    private var json: JSONObject? = null

    /** 0 low, 1 medium, 2 high, 3 immediate; the stand-in serves every request at once. */
    var priority = 1

    fun addHeaders(key: String, value: String) = apply { headers[key] = value }

    fun addQueryParameter(key: String, value: String) = apply { query[key] = value }

    fun addBodyParameter(key: String, value: String) = apply { form[key] = value }

    fun setJsonBody(body: JSONObject) = apply { json = body }

    fun build(): ANRequest {
        val httpUrl = url.toHttpUrl().newBuilder().apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        val body = when {
            method == "GET" -> null
            json != null -> json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            else -> okhttp3.FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        }
        val request = Request.Builder().url(httpUrl).method(method, body)
        headers.forEach { (k, v) -> request.addHeader(k, v) }
        return ANRequest(request.build())
    }
}

class ANRequest(private val request: Request) {
    private val main = Handler(Looper.getMainLooper())

    fun getAsJSONObject(listener: JSONObjectRequestListener) =
        send({ JSONObject(it) }, listener::onResponse, listener::onError)

    fun getAsString(listener: StringRequestListener) = send({ it }, listener::onResponse, listener::onError)

    /**
     * Parsing always uses a new plain Gson, whatever parser factory the library would have been
     * given.
     */
    fun <T> getAsObject(type: Class<out T>, listener: ParsedRequestListener<T>) =
        send({ Gson().fromJson(it, type) }, listener::onResponse, listener::onError)

    fun enqueue(listener: JSONObjectRequestListener) = getAsJSONObject(listener)

    private fun <T> send(parse: (String) -> T, onResponse: (T) -> Unit, onError: (ANError) -> Unit) {
        AndroidNetworking.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onError(ANError(e.message, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                val result: Any? = if (!response.isSuccessful) {
                    ANError("HTTP ${response.code}").apply { errorCode = response.code; errorBody = text }
                } else try {
                    parse(text)
                } catch (e: Exception) {
                    ANError(e.message, e)
                }
                @Suppress("UNCHECKED_CAST")
                main.post { if (result is ANError) onError(result) else onResponse(result as T) }
            }
        })
    }
}
