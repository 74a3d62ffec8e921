package events;

/** An event the main screens are told of through their NavigationListener. */
public class Event {
}
