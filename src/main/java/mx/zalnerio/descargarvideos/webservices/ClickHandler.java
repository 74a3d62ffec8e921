package mx.zalnerio.descargarvideos.webservices;

import android.content.DialogInterface;

/** A quality dialog's OK or cancel button: closes the dialog. */
public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int mode;

    public ClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
