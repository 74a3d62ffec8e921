// Stand-in for Remote Config's task that applies fetch settings to a client.
package remoteconfig

import support.FetchSettings
import java.util.concurrent.Callable

class ConfigSettingsTask(val kind: Int, private val client: RemoteConfigClient, private val settings: FetchSettings) : Callable<FetchSettings> {
    override fun call(): FetchSettings {
        client.settings = settings
        return settings
    }
}
