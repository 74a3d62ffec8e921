package mx.zalnerio.descargarvideos.webservices;

import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** Fetches a link's media directly, off the main thread. */
public final class VideoUrlTask implements Runnable {
    public final String url;
    public final int mode;

    public VideoUrlTask(String url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    /** The link itself is handed to the download manager as "Allvideo_<millis>.mp4"; then loading stops. */
    @Override
    public void run() {
        DownloadVideosMain.ensureActivity();
        try {
            VideoFileSaver.saveVideo(DownloadVideosMain.activity, url, "Allvideo_" + System.currentTimeMillis(), ".mp4");
            DownloadVideosMain.activity.runOnUiThread(DownloadVideosMain::stopLoading);
        } catch (RuntimeException e) {
            e.printStackTrace();
            DownloadVideosMain.activity.runOnUiThread(DownloadVideosMain::onDownloadFailed);
        }
    }
}
