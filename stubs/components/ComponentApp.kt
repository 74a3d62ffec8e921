// Stand-in for FirebaseApp's component registry: hands out the local remote-config registry.
package components

import android.content.Context
import remoteconfig.RemoteConfigRegistry

class ComponentApp private constructor(private val context: Context) {
    private val registry by lazy { RemoteConfigRegistry(context) }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = when (type) {
        RemoteConfigRegistry::class.java -> registry as T
        else -> throw IllegalArgumentException("no component $type")
    }

    companion object {
        private var instance: ComponentApp? = null

        /** Like FirebaseApp, made for the running application (there, by its init provider). */
        @JvmStatic
        @Synchronized
        fun getInstance(): ComponentApp = instance ?: ComponentApp(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        ).also { instance = it }
    }
}
