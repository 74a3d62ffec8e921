package mx.zalnerio.descargarvideos.models;

import android.net.Uri;

/** A saved status in the gallery: its label, its uri, its path and its file name. */
public class StatusSaverGalleryModel {
    private final String label;
    private final Uri uri;
    private final String path;
    private final String name;

    public StatusSaverGalleryModel(String label, Uri uri, String path, String name) {
        this.label = label;
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
