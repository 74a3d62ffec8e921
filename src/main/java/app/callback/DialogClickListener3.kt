package app.callback

import android.app.Dialog
import android.view.View
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

class DialogClickListener3(
    val dialog: Dialog,
    val activity: MainActivityNewUi,
    val callback: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val mode: Int
) : View.OnClickListener {
    /**
     * Mode 0 and any other mode both forward to closeDialog, each with the
     * same dialog, activity and callback.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                MainActivityNewUi.closeDialog(dialog,activity,callback,v)
            }
            else -> {
                MainActivityNewUi.closeDialog(dialog, activity, callback, v)
            }
        }
    }
}
