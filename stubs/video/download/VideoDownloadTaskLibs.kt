// Stand-in names: the shrinker's names for OkHttp, jsoup and appcompat members that
// video/download/VideoDownloadTask.kt reads; each hands on to the real member.
package video.download

import DialogFactory.AlertParams
import androidx.appcompat.app.AlertDialog
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import org.jsoup.Connection
import java.util.concurrent.TimeUnit

val AlertDialog.Builder.params: Any get() = AlertParams(this)

var OkHttpClient.Builder.coJ_2: CookieJar
    get() = CookieJar.NO_COOKIES
    set(value) {
        cookieJar(value)
    }

val OkHttpClient.Builder.ahx: MutableList<Interceptor> get() = interceptors()

fun OkHttpClient.Builder.aux(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)

fun OkHttpClient.Builder.YhZ(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)

fun OkHttpClient.Builder.Ahx(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = writeTimeout(timeout, unit)

val Response.COZ: Int get() = code

val Response.nJR: ResponseBody get() = body!!

fun ResponseBody.YJKfr(): String = string()

val Connection.request: Connection.Request get() = request()

var Connection.Request.timeoutMillis: Int
    get() = timeout()
    set(value) {
        timeout(value)
    }
