// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.support

import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.insets.ViewPropertyAnimatorCompat
import com.google.android.gms.internal.play_billing.zzlk

abstract class ActionModeHost {
    abstract val actionModePopup: Any?
    abstract val window: Window
    abstract val showActionModePopup: Runnable
    abstract val actionModeView: View?
    abstract var fadeAnimator: ViewPropertyAnimatorCompat?
    abstract val appCallback: Any?
    abstract var actionMode: Any?
    abstract val subDecor: ViewGroup

    abstract fun refreshState()
}

class ActionModeFadeListener(val owner: Any?, val mode: Int)

interface SupportDelegate {
    fun onSupportActionModeFinished(mode: Any?)
}

class BillingLogService {
    var transport: Any? = null
    var disabled: Boolean = false

    fun log(message: zzlk) {
    }
}
