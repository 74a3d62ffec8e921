/*
 * Runs on the UI thread to report an outcome to MainActivityNewUi, with the branch chosen by an
 * integer mode fixed at construction. Most modes show a message through Messages.show or
 * Messages.toast. Modes 3, 4, 7, 8, 9 and 12 instead close the activity's progress dialog and
 * offer a login dialog. That dialog's two buttons pass their own mode numbers on to
 * DialogClickListener2 and DialogButtonListener2. CookieFetchThread posts this task through
 * runOnUiThread with mode 9 after a non-200 reply and mode 8 after a parse or save failure, which
 * keeps these view calls on the main thread for those paths.
 */
package app.async;

import android.app.AlertDialog;

import app.ui.Messages;

import mx.zalnerio.descargarvideos.R;
import app.callback.DialogButtonListener2;
import app.callback.DialogClickListener2;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

public final class ActivityDialogTask implements Runnable {

    public final MainActivityNewUi mainActivityNewUi;
    /**
     * Selects the branch in run. A value not matched by any case, such as 23 or -1, falls to the
     * default and shows R.string.error_occ, like most of the numbered error cases.
     */
    public final int mode;

    /**
     * Only stores both values; nothing is shown until run is called, normally through
     * runOnUiThread.
     */
    public ActivityDialogTask(MainActivityNewUi mainActivityNewUi, int mode) {
        this.mode = mode;
        this.mainActivityNewUi = mainActivityNewUi;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                // Mode 0 shows R.string.somthing through Messages.show; mode 13 shows the same
                // text as a toast instead.
                Messages.show(mainActivityNewUi, R.string.somthing);

            }
            break;
            case 1: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                // Mode 1 is the only case that passes a literal string rather than a resource, so
                // this text is not localized.
                Messages.toast(mainActivityNewUi, "Failed try again ");
            }
            break;
            case 2: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 3: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Closes the activity's own progress dialog first, so it is not left on screen
                // behind the login dialog.
                mainActivityNewUi.dismissMyDialog();
                // Showing a dialog on an activity that is finishing can fail because its window is
                // going away, so the login dialog is skipped then; the progress dialog above is
                // still dismissed.
                if (!mainActivityNewUi.isFinishing()) {
                    // Every login dialog uses R.string.logininsta as both title and positive
                    // label, and R.string.urlisprivate as message; only the listener modes differ
                    // between cases.
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    // Mode 3 gives the positive listener mode 9 and the activity, and the negative
                    // listener mode 8. In every dialog case the positive mode is one above the
                    // negative mode, for example 9 and 8 here, or 14 and 13 in mode 12.
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 9));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(8));
                    dialog.show();
                }


            }
            break;
            case 4: {


                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Mode 4 repeats mode 3 with listener modes 10 and 9.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 10));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(9));
                    dialog.show();
                }
            }
            break;
            case 5: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);


            }
            break;
            case 6: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);


            }
            break;
            case 7: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Mode 7 repeats the same dialog with listener modes 11 and 10.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 11));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(10));
                    dialog.show();
                }
            }
            break;
            case 8: {

                int i = CookieFetchThread.KIND;
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Mode 8 is posted by CookieFetchThread when the JSON reply cannot be parsed or
                // saved; its buttons use listener modes 13 and 12.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 13));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(12));
                    dialog.show();
                }
            }
            break;
            case 9: {

                int i = CookieFetchThread.KIND;
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Mode 9 is posted by CookieFetchThread when the cookie request returns a status
                // other than 200; its buttons use listener modes 12 and 11.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 12));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(11));
                    dialog.show();
                }
            }
            break;
            case 10: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 11: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 12: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;

                // Mode 12 repeats the dialog with listener modes 14 and 13, the highest listener
                // modes used here.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(mainActivityNewUi).create();
                    dialog.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    dialog.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mainActivityNewUi.getString(R.string.logininsta), new DialogClickListener2(mainActivityNewUi, 14));

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mainActivityNewUi.getString(R.string.cancel), new DialogButtonListener2(13));
                    dialog.show();
                }
            }
            break;
            case 13: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                // The text is resolved through the activity's resources because Messages.toast
                // takes text here, as in mode 1, rather than a resource id.
                Messages.toast(mainActivityNewUi, mainActivityNewUi.getResources().getString(R.string.somthing));
            }
            break;
            case 14: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                // Modes 14 through 22 behave the same as modes 2, 5, 6, 10, 11 and the default:
                // each shows R.string.error_occ.
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 15: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 16: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 17: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 18: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 19: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 20: {

                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 21: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            case 22: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
            break;
            // Catches every mode not listed above, so an unknown mode still tells the user
            // something went wrong instead of doing nothing.
            default: {
                MainActivityNewUi mainActivityNewUi = this.mainActivityNewUi;
                Messages.show(mainActivityNewUi, R.string.error_occ);

            }
        }


    }


}
