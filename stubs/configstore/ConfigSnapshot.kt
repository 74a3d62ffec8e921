// Stand-in for Firebase Remote Config's stored configuration (its defaults) and its fetch constants.
package configstore

import org.json.JSONObject

class ConfigSnapshot(val configs: JSONObject) {
    class Builder {
        var configs = JSONObject()
        fun build() = ConfigSnapshot(configs)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

object FetchHandler {
    const val DEFAULT_MINIMUM_FETCH_INTERVAL = 12L * 60 * 60
}
