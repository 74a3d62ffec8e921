// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package menu

import android.view.MenuItem

abstract class MenuBuilder : android.view.Menu

interface MenuCallback {
    fun notifyMenuChanged(oref: MenuBuilder)

    fun onMenuItemSelected(oref: MenuBuilder, item: MenuItem): Boolean
}

interface PresenterCallback {
    fun forwardItem(oref: MenuBuilder, arg1: Boolean)

    fun openMenu(oref: MenuBuilder): Boolean
}
