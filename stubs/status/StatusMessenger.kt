// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package status

import android.os.Handler
import android.widget.TextView

abstract class StatusMessenger {
    abstract val handler: Handler
    abstract val hideTask: Runnable
    abstract val messageView: TextView?
}
