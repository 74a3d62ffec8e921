// Stand-in for Firebase Remote Config, kept on this device: one client a namespace, holding the
// defaults and settings it is given and answering values from them; nothing is fetched.
package remoteconfig

import android.content.Context
import configstore.ConfigSnapshot
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import support.FetchSettings
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RemoteConfigRegistry(private val context: Context) {
    private val clients = HashMap<String, RemoteConfigClient>()

    @Synchronized
    fun forNamespace(namespace: String): RemoteConfigClient? = clients.getOrPut(namespace) { RemoteConfigClient(context) }
}

class RemoteConfigClient(val context: Context) {
    val defaultsCache = ConfigCache()
    val executor: Executor = Executors.newSingleThreadExecutor()
    var settings = FetchSettings()

    fun getString(key: String): String = defaultsCache.current?.configs?.optString(key, "") ?: ""
}

class ConfigCache {
    @Volatile
    var current: ConfigSnapshot? = null

    fun put(snapshot: ConfigSnapshot): Task<ConfigSnapshot> {
        current = snapshot
        return Tasks.forResult(snapshot)
    }
}
