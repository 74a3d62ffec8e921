/*
 * Handles a dialog button click that carries a URL string. Every mode forwards the dialog, the
 * URL, the activity and the clicked view to MainActivityNewUi.closeDialog. The mode therefore
 * changes nothing about what runs.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;

public final class MainDialogClickListener implements View.OnClickListener {
    // Selects which dialog option this listener handles
    public final int mode;
    public final Dialog dialog;
    /**
     * The URL is stored as given and is passed on unchecked.
     */
    public final String url;
    public final MainActivityNewUi activity;

    /**
     * The three-argument constructor fixes mode 0.
     */
    public MainDialogClickListener(Dialog dialog, String str, MainActivityNewUi mainActivityNewUi) {
        this.mode = 0;
        this.dialog = dialog;
        this.url = str;
        this.activity = mainActivityNewUi;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0, 1 and any other mode all reach closeDialog, each with the same dialog, url and
        // activity.
        switch (this.mode) {
            case 0:
                MainActivityNewUi.closeDialog(this.dialog, this.url, this.activity, view);
                return;
            case 1: {
                Dialog dialog = this.dialog;
                MainActivityNewUi mainActivityNewUi = this.activity;
                MainActivityNewUi.closeDialog(dialog, this.url, mainActivityNewUi, view);
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                MainActivityNewUi mainActivityNewUi = this.activity;
                MainActivityNewUi.closeDialog(dialog, this.url, mainActivityNewUi, view);
                return;
            }
        }
    }

    /**
     * The four-argument constructor takes the activity before the URL and accepts any mode.
     */
    public MainDialogClickListener(Dialog dialog, MainActivityNewUi mainActivityNewUi, String str, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = mainActivityNewUi;
        this.url = str;
    }
}
