// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
// Members the role reads on real library classes that those classes keep private.
package app.dispatch

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import menu.MenuBuilder

class SharedState

interface OverflowMenu {
    fun isOverflowMenuShowing(): Boolean
}

interface MenuView {
    val presenter: OverflowMenu?
}

interface MenuHostList {
    val providers: java.util.concurrent.CopyOnWriteArrayList<*>
}

interface MenuModeListener {
    fun onMenuModeChange(menu: MenuBuilder)
}

val Toolbar.menuView: MenuView get() = throw UnsupportedOperationException()
val Toolbar.menuHostHelper: MenuHostList get() = throw UnsupportedOperationException()
val Toolbar.menuCallback: MenuModeListener? get() = null

val SwipeDismissBehavior<View>.swipeDirection: Int get() = 0

fun ExtendedFloatingActionButton.getCollapsedPadding(): Int = 0
fun ExtendedFloatingActionButton.getCollapsedSize(): Int = 0
