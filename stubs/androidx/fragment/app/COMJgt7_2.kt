// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package androidx.fragment.app

import menu.MenuBuilder

abstract class COMJgt7_2 {
    abstract val aux: MenuHost

    interface MenuHost {
        fun nJF(menu: MenuBuilder)
    }
}
