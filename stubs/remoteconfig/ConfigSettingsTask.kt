// Stand-in for Remote Config's task that applies fetch settings to a client.
package androidx.work.impl

import remoteconfig.RemoteConfigClient
import support.FetchSettings
import java.util.concurrent.Callable

class NUPju_2(val kind: Int, private val client: RemoteConfigClient, private val settings: FetchSettings) : Callable<FetchSettings> {
    override fun call(): FetchSettings {
        client.settings = settings
        return settings
    }
}
