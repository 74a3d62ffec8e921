package mx.zalnerio.descargarvideos.webservices;

import android.content.Context;

/** The Facebook video link being fetched and the screen its quality dialog shows on. */
public class FbVideoDownloader {
    public static String downlink;

    public static Context getInstance() {
        return DownloadVideosMain.activity;
    }

    public static Context application() {
        return DownloadVideosMain.activity;
    }
}
