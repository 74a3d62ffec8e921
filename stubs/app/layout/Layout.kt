// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.layout

import android.view.View

interface LayoutHelper {
    fun parentStart(): Int

    fun parentEnd(): Int

    fun childStart(view: View?): Int

    fun childEnd(view: View?): Int

    fun childAt(index: Int): View?
}

class ViewSearchState {
    var rvStart = 0
    var rvEnd = 0
    var childStart = 0
    var childEnd = 0
    var boundFlags = 0

    fun testBounds(): Boolean = false
}
