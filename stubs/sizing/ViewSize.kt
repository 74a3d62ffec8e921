// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package sizing

import android.view.ViewGroup

interface ViewSize {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams

    fun getStartPadding(): Int

    fun getCollapsedPaddingOffset(): Int
}
