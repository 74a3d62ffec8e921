// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.widget

import android.content.Context
import android.view.ViewGroup

abstract class InsetsLayout(context: Context) : ViewGroup(context)
