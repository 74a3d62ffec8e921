package workers;

/** Downloads DownloadVideosMain.videoUrl in the background. */
public final class BackgroundTask implements Runnable {
    public final int mode;

    public BackgroundTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C5");
    }
}
