package app.callback

import android.app.Dialog
import android.view.View
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

/**
 * Click listener for MainActivityNewUi dialogs; the action selects the handler.
 */
class DialogClickListener(
    private val dialog: Dialog,
    private val activity: MainActivityNewUi,
    private val data: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val linktype: String,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Action 0 and every other value both go to closeDialog with the same
            // arguments.
            0 -> MainActivityNewUi.closeDialog(dialog, activity, data, linktype, v)
            else -> MainActivityNewUi.closeDialog(dialog, activity, data, linktype, v)
        }
    }
}
