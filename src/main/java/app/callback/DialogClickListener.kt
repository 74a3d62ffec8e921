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
            // Action 0 goes to onDialogActionClick. Every other value goes to
            // onDialogAlternateClick with the same arguments.
            0 -> MainActivityNewUi.onDialogActionClick(dialog, activity, data, linktype, v)
            else -> MainActivityNewUi.onDialogAlternateClick(dialog, activity, data, linktype, v)
        }
    }
}
