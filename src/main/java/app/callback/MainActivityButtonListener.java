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
     * This constructor fixes mode 9. Mode 9 has no case of its own and runs the tenth handler
     * through default.
     */
    public MainActivityButtonListener(Dialog dialog, MainActivityNewUi mainActivityNewUi) {
        this.mode = 9;
        this.dialog = dialog;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 8 reach the first through ninth handlers; 9 and every other value go to the
        // tenth. Each handler receives the dialog, the activity and the clicked view.
        switch (this.mode) {
            case 0:
                MainActivityNewUi.onFirstDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 1:
                MainActivityNewUi.onSecondDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 2:
                MainActivityNewUi.onThirdDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 3:
                MainActivityNewUi.onFourthDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 4:
                MainActivityNewUi.onFifthDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 5:
                MainActivityNewUi.onSixthDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 6:
                MainActivityNewUi.onSeventhDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 7:
                MainActivityNewUi.onEighthDialogButtonClick(this.dialog, this.activity, view);
                return;
            case 8:
                MainActivityNewUi.onNinthDialogButtonClick(this.dialog, this.activity, view);
                return;
            default:
                MainActivityNewUi.onTenthDialogButtonClick(this.dialog, this.activity, view);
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
