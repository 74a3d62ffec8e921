/*
 * Handles a button press on an alert dialog, choosing its action from the integer i fixed when the
 * listener is built, not from the pressed button. Codes 0, 1 and 2 hand the dialog and button
 * index to DownloadMainFragment.closeAlert. Every other code closes the dialog and opens
 * InstagramLoginActivity for a result under request code 200.
 */
package app.download

import android.content.DialogInterface
import android.content.Intent

import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment

class DownloadDialogClickListener(val downloadMainFragment: DownloadMainFragment, val i: Int) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The branches for 3 through 8 match the else branch, so any code outside 0 to 2, negative
        // ones included, leads to the login screen.
        when (i) {
            1 -> {

                DownloadMainFragment.closeAlert(downloadMainFragment, dialog, which)
            }
            0 -> {

                DownloadMainFragment.closeAlert(downloadMainFragment, dialog, which)
            }
            2 -> {

                DownloadMainFragment.closeAlert(downloadMainFragment, dialog, which)
            }
            3 -> {
                dialog.dismiss()
                // myselectedActivity is asserted non-null as the Intent context; if it is null,
                // this throws a NullPointerException after the dialog has already been dismissed.
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            4 -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            5 -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            6 -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            7 -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            8 -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
            else -> {
                dialog.dismiss()
                downloadMainFragment.startActivityForResult(Intent(downloadMainFragment.myselectedActivity!!, InstagramLoginActivity::class.java), 200)
            }
        }
    }


}
