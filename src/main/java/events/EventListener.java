package events;

/** Receives the events of the main screens. */
public interface EventListener {
    void onEvent(Event event);
}
