// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package delegate

import android.view.Window
import menu.MenuBuilder

abstract class ActionModeHost {
    abstract val window: Window

    abstract fun closeActionMenu(menu: MenuBuilder)
}
