package mx.zalnerio.descargarvideos.utils;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogOptionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
