// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.insets

import android.view.View
import android.view.ViewGroup

abstract class ViewPropertyAnimatorCompat {
    abstract fun cancel()

    abstract fun alpha(value: Float): ViewPropertyAnimatorCompat

    abstract fun setListener(listener: Any?): ViewPropertyAnimatorCompat
}

abstract class InsetsCompat {
    abstract val impl: Impl

    abstract fun leftInset(): Int

    abstract fun topInset(): Int

    abstract fun rightInset(): Int

    abstract fun bottomInset(): Int

    abstract fun withInsets(left: Int, top: Int, right: Int, bottom: Int): InsetsCompat

    interface Impl {
        fun isConsumed(): Boolean
    }
}

interface ActionModeCallbacks {
    fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat
}

/**
 * Here animate throws and the inset calls return insets untouched, whereas ViewCompat gives an
 * animator and lets views consume insets.
 */
object ViewUtils {
    fun animate(view: View?): ViewPropertyAnimatorCompat = throw UnsupportedOperationException()

    fun applyInsets(view: View, insets: InsetsCompat): InsetsCompat = insets

    fun dispatchInsets(view: View, insets: InsetsCompat): InsetsCompat = insets
}

object ViewInsetsHelper {
    fun requestApplyInsets(view: ViewGroup) {
    }
}
