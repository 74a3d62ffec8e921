package workers;

import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;
import video.download.VideoDownloadTask;

/** Downloads DownloadVideosMain.videoUrl in the background. */
public final class BackgroundTask implements Runnable {
    public final int mode;

    public BackgroundTask(int mode) {
        this.mode = mode;
    }

    /** Starts the page loader task (VideoDownloadTask mode 5) on the link; it must be built on the main thread. */
    @Override
    public void run() {
        DownloadVideosMain.ensureActivity();
        DownloadVideosMain.activity.runOnUiThread(() -> new VideoDownloadTask(5).execute(DownloadVideosMain.videoUrl));
    }
}
