// Stand-in for the push SDK (OneSignal): keeps the app id it is given on this device and sends nothing.
package push

import android.content.Context

interface PushClient {
    fun initWithContext(context: Context, appId: String)
}

object PushSdk {
    val instance: Lazy<Any> = lazy { LocalPushClient() }
}

class LocalPushClient : PushClient {
    var appId: String? = null

    override fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }
}
