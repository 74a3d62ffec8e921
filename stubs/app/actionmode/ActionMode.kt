// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.actionmode

import android.view.MenuItem
import app.menu.MenuBuilder

class ActionModeRequest

interface ActionModeCallback {
    fun onCreateActionMode(mode: ActionModeRequest, menu: MenuBuilder): Boolean

    fun onPrepareActionMode(mode: ActionModeRequest, menu: MenuBuilder): Boolean

    fun onActionItemClicked(mode: ActionModeRequest, item: MenuItem): Boolean

    fun onDestroyActionMode(mode: ActionModeRequest)
}
