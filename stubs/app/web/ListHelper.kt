// Stand-in name: the shrinker's name for jsoup's connect.
package app.web

import org.jsoup.Connection
import org.jsoup.Jsoup

object ListHelper {
    fun connect(url: String): Connection = Jsoup.connect(url)
}
