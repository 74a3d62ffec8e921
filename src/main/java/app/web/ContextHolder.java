package app.web;

/** Holds the screen a page task reports to. */
public class ContextHolder {
    public Object host;

    public ContextHolder(Object host) {
        this.host = host;
    }
}
