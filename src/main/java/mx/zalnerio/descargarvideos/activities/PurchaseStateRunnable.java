package mx.zalnerio.descargarvideos.activities;

/** Shows the main screen's premium state on the UI thread: 5 a purchase was found, 6 none. */
public final class PurchaseStateRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public PurchaseStateRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C9");
    }
}
