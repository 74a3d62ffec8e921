package savecallback;

/** Told by a list adapter where it saved an item; a null path means the save failed. */
public interface SaveCallback {
    void onFileSaved(String path);
}
