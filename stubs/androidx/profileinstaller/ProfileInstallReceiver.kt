// Stand-in declaration: the profile installer's receiver, named only by a library role merged into
// app/dispatch/CallbackAdapter.kt that nothing constructs; it carries no behaviour.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProfileInstallReceiver : BroadcastReceiver() {
    @JvmField
    var resultCode: Int = 0

    override fun onReceive(context: Context, intent: Intent) {
    }
}
