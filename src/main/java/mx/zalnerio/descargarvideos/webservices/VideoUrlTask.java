package mx.zalnerio.descargarvideos.webservices;

/** Fetches a link's media directly, off the main thread. */
public final class VideoUrlTask implements Runnable {
    public final String url;
    public final int mode;

    public VideoUrlTask(String url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C5");
    }
}
