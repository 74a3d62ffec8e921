// Stand-in for the sites' servers (the app's admin panel, Instagram and Facebook so far): one local HTTPS server
// on 127.0.0.1:443 that answers each request by its host and path, computing the answer from the
// request, and serves the media its answers point to. The hosts file and truststore that
// scripts/standin-tls.sh makes (pom property standin.hosts) send the app's URLs here unchanged.
package standin

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import java.lang.reflect.InvocationTargetException

/** One site the server plays: answers the requests that are its own, null for the rest. */
interface Site {
    val name: String

    /** The sources the admin panel names for this site. */
    val sources: List<String> get() = listOf(name).filter { it.isNotEmpty() }

    fun answer(url: HttpUrl, request: RecordedRequest): MockResponse?
}

object SiteServer {
    /** The sites in the order they are asked; the admin panel lists their sources. */
    val sites: List<Site> = listOf(Media, AdminPanel, Instagram, Facebook, Snapchat, OtherSites)

    private var server: Any? = null

    /**
     * Starts the server on 127.0.0.1:443 with the certificate in the standin.dir system property's
     * directory (binding port 443 needs root). Returns false if another one already listens there
     * (an earlier test in this JVM).
     */
    @JvmStatic
    @Synchronized
    fun start(): Boolean {
        if (server != null) return true
        val dir = File(System.getProperty("standin.dir") ?: "target/standin")
        val password = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File(dir, "server.p12").inputStream().use { load(it, password) } }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        val tls = SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null) }
        // MockWebServer (okhttp 4) extends JUnit's ExternalResource, which only the tests' class path
        // holds, so this main-source class reaches it by reflection.
        val type = Class.forName("okhttp3.mockwebserver.MockWebServer")
        val started = type.getConstructor().newInstance()
        type.getMethod("useHttps", SSLSocketFactory::class.java, Boolean::class.javaPrimitiveType).invoke(started, tls.socketFactory, false)
        type.getMethod("setDispatcher", Dispatcher::class.java).invoke(started, object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        })
        try {
            type.getMethod("start", InetAddress::class.java, Int::class.javaPrimitiveType).invoke(started, InetAddress.getByName("127.0.0.1"), 443)
        } catch (e: InvocationTargetException) {
            if (e.cause is BindException) return false
            throw e
        }
        server = started
        return true
    }

    @JvmStatic
    fun answer(request: RecordedRequest): MockResponse {
        val host = request.getHeader(":authority") ?: request.getHeader("Host") ?: "localhost"
        val url = "https://${host.substringBefore(':')}${request.path}".toHttpUrlOrNull()
            ?: return MockResponse().setResponseCode(400)
        for (site in sites) {
            site.answer(url, request)?.let { return it }
        }
        return MockResponse().setResponseCode(404).setBody("no stand-in for ${url.host}${url.encodedPath}")
    }
}
