package mx.zalnerio.descargarvideos.activities;

import android.app.Dialog;
import android.view.View;

/**
 * One listener class serves nine dialog buttons. The action value picks which MainActivity handler
 * runs with this dialog and the clicked view.
 */
public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int action;

    public DialogButtonClickListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity   = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity.onFirstDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 1: {
                MainActivity.onSecondDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 2: {
                MainActivity.onThirdDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 3: {
                MainActivity.onFourthDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 4: {
                MainActivity.onFifthDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 5: {
                MainActivity.onSixthDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 6: {
                MainActivity.onSeventhDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
            case 7: {
                MainActivity.onEighthDialogButtonClick(this.activity, this.dialog, view);
                return;
            }
        }

        // Any action outside 0 to 7, including a negative one, reaches the ninth handler.
        MainActivity.onNinthDialogButtonClick(this.activity, this.dialog, view);
    }
}
