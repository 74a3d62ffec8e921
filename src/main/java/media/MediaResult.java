package media;

/** One media item an extraction found. */
public class MediaResult {
    public String url;
}
