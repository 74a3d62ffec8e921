// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.config

import org.json.JSONArray
import org.json.JSONObject

abstract class ConfigUpdate {
    abstract val rolloutsMetadata: JSONArray
    abstract val templateVersion: Long
}

interface ConfigSource {
    fun current(): Container?

    interface Container {
        val configs: JSONObject
    }
}
