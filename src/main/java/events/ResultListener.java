package events;

/** Marks a callback that answers a network request. */
public interface ResultListener {
}
