/*
 * Forwards clicks on dialog buttons to a static MainActivity helper, along with the activity and
 * dialog captured when the listener was built.
 */
package mx.zalnerio.descargarvideos.activities;

import android.app.Dialog;
import android.view.View;

/**
 * One listener class serves nine dialog buttons. For any action value MainActivity.closeDialog
 * runs with this dialog and the clicked view.
 */
public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    /**
     * Only picks a switch case, and every case makes the same call, so it does not change what
     * runs; the clicked view is the only input that differs from click to click.
     */
    public final int action;

    public DialogButtonClickListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity   = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so closeDialog runs once per click.
        switch (this.action) {
            case 0: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 1: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 2: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 3: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 4: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 5: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 6: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
            case 7: {
                MainActivity.closeDialog(this.activity, this.dialog, view);
                return;
            }
        }

        // Any action outside 0 to 7, including a negative one, reaches closeDialog here.
        MainActivity.closeDialog(this.activity, this.dialog, view);
    }
}
