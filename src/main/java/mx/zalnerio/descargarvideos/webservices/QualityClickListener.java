/*
 * Turns a tap in the quality dialog into a download, where the tapped row's index picks the
 * VideoModel whose URL is queued.
 */
package mx.zalnerio.descargarvideos.webservices;

import android.content.DialogInterface;

import java.util.ArrayList;

import mx.zalnerio.descargarvideos.models.dlapismodels.VideoModel;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import video.download.VideoDownloadTask;

/** Items of the "Quality!" dialog: saves the picked variant. */
public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final VideoDownloadTask task;
    public final ArrayList<VideoModel> list;

    public QualityClickListener(VideoDownloadTask task, ArrayList<VideoModel> list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is the row index, so list must keep the dialog's row order; row 1 saves
        // list.get(1) into the public Downloads folder as Allvideo_<millis>.mp4, with
        // DownloadVideosMain.activity as the context.
        VideoFileSaver.saveFile(DownloadVideosMain.activity, list.get(which).getUrl(), "Allvideo_" + System.currentTimeMillis(), ".mp4");
        dialog.dismiss();
    }
}
