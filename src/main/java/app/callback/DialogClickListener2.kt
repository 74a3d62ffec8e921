/*
 * Routes a dialog button press by a key fixed when the listener is built. `which` is passed
 * unchanged to the shared close handler. The held activity serves both as the close target and as
 * the launcher of the login screen.
 */
package app.callback

import android.content.DialogInterface
import android.content.Intent
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi

/**
 * Keys 0..7 close the dialog through MainActivityNewUi.closeAlert. A key outside 0..7
 * dismisses the dialog and opens InstagramLoginActivity instead.
 */
class DialogClickListener2 ( private val externalContext: MainActivityNewUi, private val key: Int) : DialogInterface.OnClickListener {
    /**
     * The key is fixed for each instance, so a given listener always takes the same branch
     * whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(key){
            0-> {
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog,
                    which
                )
            }
            1 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog,
                    which
                )
            }
            2 ->{
                // Keys 2 to 5 assert the dialog is non-null with !!, so a null dialog throws here.
                // Keys 0, 1, 6 and 7 pass it on as possibly null.
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog!!,
                    which
                )
            }
            3 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog!!,
                    which
                )
            }
            4 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog!!,
                    which
                )
            }
            5 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog!!,
                    which
                )
            }
            6 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog,
                    which
                )
            }
            7 ->{
                MainActivityNewUi.closeAlert(
                    externalContext,
                    dialog,
                    which
                )
            }
            else ->{
                // The dialog is dismissed before the login activity starts, so it does not stay on
                // screen behind it. A null dialog throws here, before the intent is built.
                dialog!!.dismiss()
                val intent =
                    Intent(externalContext, InstagramLoginActivity::class.java)
                // The activity's onActivityResult must match request code 200 to receive this
                // result.
                externalContext.startActivityForResult(intent, 200)
            }
        }

    }

}
