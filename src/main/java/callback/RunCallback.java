package callback;

/** A step run for a row of the stories tab. */
public interface RunCallback {
    void run();
}
