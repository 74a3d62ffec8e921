// Stand-in name: the shrinker's name for making an OkHttp call; it hands on to OkHttpClient.newCall.
package okhttp3.internal.connection

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

fun coJ(client: OkHttpClient, request: Request): Call = client.newCall(request)
