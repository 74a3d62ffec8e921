package mx.zalnerio.descargarvideos.models.dlapismodels;

/** One downloadable variant of a video: its quality label and its link. */
public class VideoModel {
    private String quality;
    private String url;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
