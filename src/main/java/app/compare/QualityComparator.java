/*
 * Sorts VideoModel variants by the digits in their quality string, largest first. The mode field
 * is stored but never read by compare.
 */
package app.compare;

import java.util.Comparator;

import mx.zalnerio.descargarvideos.models.dlapismodels.VideoModel;

/** Orders video variants by the number in their quality label, highest first. */
public final class QualityComparator implements Comparator<VideoModel> {
    public final int mode;

    public QualityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(VideoModel a, VideoModel b) {
        return Integer.compare(height(b), height(a));
    }

    private static int height(VideoModel model) {
        // A null or digitless label counts as 0 and sorts last. "1080p" gives 1080 and comes
        // before "720p" at 720. All digits are merged, so "1920x1080" reads as 19201080.
        String digits = model.getQuality() == null ? "" : model.getQuality().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
