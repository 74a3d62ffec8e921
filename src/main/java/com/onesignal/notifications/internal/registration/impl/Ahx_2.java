package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.model.CookieEntry;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;
import video.download.VideoDownloadTask;

/**
 * Items of a quality dialog (an app listener under a library's package name): mode 5 lists
 * playlist entries, mode 6 plain mp4 links.
 */
public final class Ahx_2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final VideoDownloadTask task;
    public final ArrayList list;

    public Ahx_2(int mode, VideoDownloadTask task, ArrayList list) {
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
        dialog.dismiss();
    }
}
