package app.callback;

import android.app.Dialog;
import android.view.View;

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

public final class MainActivityButtonListener implements View.OnClickListener {
    // Selects which dialog button this listener handles
    public final int mode;
    public final Dialog dialog;
    public final MainActivityNewUi activity;

    /**
     * This constructor fixes mode 9. Mode 9 has no case of its own and runs closeDialog
     * through default.
     */
    public MainActivityButtonListener(Dialog dialog, MainActivityNewUi mainActivityNewUi) {
        this.mode = 9;
        this.dialog = dialog;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 8 and, through default, 9 and every other value all reach closeDialog, with
        // the dialog, the activity and the clicked view.
        switch (this.mode) {
            case 0:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 1:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 2:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 3:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 4:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 5:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 6:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 7:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            case 8:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
            default:
                MainActivityNewUi.closeDialog(this.dialog, this.activity, view);
                return;
        }
    }

    /**
     * Putting the activity before the dialog is what tells this constructor apart from the
     * fixed-mode one.
     */
    public MainActivityButtonListener(MainActivityNewUi mainActivityNewUi, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivityNewUi;
        this.dialog = dialog;
    }
}
