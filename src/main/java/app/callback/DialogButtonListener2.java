/*
 * Handles dialog button clicks by the mode fixed at construction. Mode 0 forwards to
 * InstaFbStatusFragment.closeAlert, modes 1 to 3 to MainActivityNewUi.closeAlert, modes 15 and 16
 * to DownloadMainFragment.closeAlert and mode 26 to MainActivity.closeAlert. Mode 14 only writes
 * log lines. Every other mode, listed or not, just dismisses the dialog.
 */
package app.callback;

import android.content.DialogInterface;
import android.util.Log;

import mx.zalnerio.descargarvideos.activities.AllSupportedApps;
import mx.zalnerio.descargarvideos.activities.MainActivity;
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    // Selects which dialog button action this listener performs
    public final int mode;

    public DialogButtonListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cases are not in numeric order, so check the whole switch before reusing a mode
        // number. Values outside 0 to 28, negatives included, fall to default and dismiss.
        switch (this.mode) {
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            case 20:
                dialogInterface.dismiss();
                return;
            case 21:
                dialogInterface.dismiss();
                return;
            case 22:
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                int appIndex = AllSupportedApps.selectedIndex;
                dialogInterface.dismiss();
                return;
            case 26:
                // Here and in the other forwarding cases, the handler gets both the dialog and the
                // pressed button index, and dismissing is left to it.
                MainActivity.closeAlert(dialogInterface, which);
                return;
            case 27:
                int subscriptionIndex = SubscriptionActivity.selectedIndex;
                dialogInterface.dismiss();
                return;
            case 28:
                dialogInterface.dismiss();
                return;
            // Modes 15 and 16 go to the same DownloadMainFragment handler.
            case 16:
                DownloadMainFragment.closeAlert(dialogInterface, which);
                return;
            case 0:
                InstaFbStatusFragment.closeAlert(dialogInterface, which);
                return;
            case 1:
                MainActivityNewUi.closeAlert(dialogInterface, which);
                return;
            case 2:
                MainActivityNewUi.closeAlert(dialogInterface, which);
                return;
            case 3:
                MainActivityNewUi.closeAlert(dialogInterface, which);
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                // Mode 14 never dismisses, so the dialog stays open after this button is pressed;
                // it only writes three lines under the "awesome_app_rating" tag.
                Log.i("awesome_app_rating", "Mail feedback button clicked.");
                Log.e("awesome_app_rating", "Mail feedback button has no click listener and mail settings hasn't been set. Nothing happens.");
                Log.i("awesome_app_rating", "Additional mail feedback button click listener not set.");
                return;
            case 15:
                DownloadMainFragment.closeAlert(dialogInterface, which);
                return;
            // Mode 25, mode 27 and every unlisted value all end with a plain dismiss.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
