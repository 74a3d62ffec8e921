/*
 * Inflates activity_image_preview with no parent and finds the zoomable PhotoView once, in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import mx.zalnerio.descargarvideos.R;

/** Views of R.layout.activity_image_preview. */
public final class ActivityImagePreviewBinding {
    public final View root;
    public final PhotoView photoView;

    private ActivityImagePreviewBinding(View root) {
        this.root = root;
        // This is null if the layout lacks R.id.photoView; the view's type is checked only at this
        // assignment.
        this.photoView = root.findViewById(R.id.photoView);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        return new ActivityImagePreviewBinding(inflater.inflate(R.layout.activity_image_preview, null, false));
    }
}
