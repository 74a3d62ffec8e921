package app.components;

/** Whether a request is still running. */
public class RequestStatus {
    private boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
