package app.listing;

/** A screen that lists a playlist's qualities. */
public interface ListingHost {
    Adapter getAdapter();

    /** The list's adapter. */
    interface Adapter {
        void submitItems(Object items, boolean refresh);

        void clearItems();
    }
}
