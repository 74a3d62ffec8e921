/*
 * Sends clicks on a dialog's buttons to one of three static DownloadMainFragment handlers. The
 * dialog, the fragment and a string are bound at construction, and each handler gets all three
 * plus the clicked view. Action 0 selects the first handler, 1 the second, and any other value the
 * third.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

public final class DownloadDialogClickListener2 implements View.OnClickListener {

    public final int action;

    public final Dialog dialog;
    public final DownloadMainFragment downloadmainfragment;

    /**
     * Passed unchanged to whichever handler runs, so one dialog can reuse this class for different
     * strings.
     */
    public final String string;

    public DownloadDialogClickListener2(Dialog dialog, DownloadMainFragment downloadmainfragment, String str, int num) {
        this.action = num;
        this.dialog = dialog;
        this.downloadmainfragment = downloadmainfragment;
        this.string = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DownloadMainFragment.onDialogFirstButtonClick(this.dialog, this.downloadmainfragment, this.string, view);
                return;
            case 1:
                DownloadMainFragment.onDialogSecondButtonClick(this.dialog, this.downloadmainfragment, this.string, view);
                return;
            default:
                DownloadMainFragment.onDialogThirdButtonClick(this.dialog, this.downloadmainfragment, this.string,
                        view);
                return;
        }
    }

}
