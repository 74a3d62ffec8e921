package app.model;

/** One entry of a playlist's quality list: the label shown and the link it stands for. */
public class CookieEntry {
    public String label;
    public String url;
}
