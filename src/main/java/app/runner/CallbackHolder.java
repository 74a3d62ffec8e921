package app.runner;

/** Hands a script's result callback the holder of the screen that ran the script. */
public class CallbackHolder {
    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
