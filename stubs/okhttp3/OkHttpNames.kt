// Stand-in names: the shrinker's names for OkHttp's client builder and client; they hand on to OkHttp.
package okhttp3

typealias Com5w2_2 = OkHttpClient.Builder

fun cOm6_2(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
