/*
 * Forwards a click on an untitled download option to DownloadMainFragment; actionType 0 calls
 * onOptionPrimaryClick and any other value onOptionSecondaryClick, each given the dialog,
 * fragment, file reference and view.
 */
package app.download

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref.ObjectRef

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment

class DownloadOptionClickListenerB(
    val dialog: Dialog,
    val fragment: DownloadMainFragment,
    val fileRef: ObjectRef<*>,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> DownloadMainFragment.onOptionPrimaryClick(dialog, fragment, fileRef, v)
            else -> DownloadMainFragment.onOptionSecondaryClick(dialog, fragment, fileRef, v)
        }
    }

}
