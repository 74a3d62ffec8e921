package items;

/** A story item of the stories tab, handed to the tab's item-dialog handlers. */
public class MediaItem {
}
