/*
 * Forwards a click on a titled download option to DownloadMainFragment, passing the dialog,
 * fragment, file reference, title and clicked view; actionType 0 picks the primary handler and any
 * other value the secondary one.
 */
package app.download

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref.ObjectRef

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment

class DownloadOptionClickListenerA(
    val dialog: Dialog,
    val fragment: DownloadMainFragment,
    val fileRef: ObjectRef<*>,
    val videoTitle: String,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> DownloadMainFragment.onTitledOptionPrimaryClick(dialog, fragment, fileRef, videoTitle, v)
            else -> DownloadMainFragment.onTitledOptionSecondaryClick(dialog, fragment, fileRef, videoTitle, v)
        }
    }

}
