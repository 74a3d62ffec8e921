/*
 * Handles a tap on one row of a quality dialog by the row's index. In mode 5 the row is a
 * CookieEntry passed to the owning VideoDownloadTask's downloadFile. In any other mode the row is
 * a link string that VideoFileSaver saves as "Allvideo_<millis>.mp4".
 */
package video.download;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.model.CookieEntry;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/** Items of a quality dialog: mode 5 lists playlist entries, mode 6 plain mp4 links. */
public final class QualityItemListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final VideoDownloadTask task;
    public final ArrayList list;

    public QualityItemListener(int mode, VideoDownloadTask task, ArrayList list) {
        this.mode = mode;
        this.task = task;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 5) {
            task.downloadFile((CookieEntry) list.get(which));
        } else {
            VideoFileSaver.saveFile(DownloadVideosMain.activity, (String) list.get(which), "Allvideo_" + System.currentTimeMillis(), ".mp4");
        }
        // Dismissal comes after the save call, so a cast or save that throws leaves the dialog on
        // screen.
        dialog.dismiss();
    }
}
