/*
 * Inflates activity_gallery with no parent and finds its lock switch, two ViewPager2 pagers and
 * the bottom bar paired with each pager, all once in the constructor. The screen then uses them as
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_gallery. */
public final class ActivityGalleryBinding {
    public final LinearLayout root;
    public final SwitchCompat bioSwitch;
    public final View firstBottomBar;
    public final ViewPager2 firstPager;
    public final View secondBottomBar;
    public final ViewPager2 secondPager;

    /**
     * Each lookup searches the whole tree under the root. An id missing from the layout leaves its
     * field null instead of failing here, so the error only shows when that field is first used.
     */
    private ActivityGalleryBinding(LinearLayout root) {
        this.root = root;
        this.bioSwitch = root.findViewById(R.id.bioSwitch);
        this.firstBottomBar = root.findViewById(R.id.firstBottomBar);
        this.firstPager = root.findViewById(R.id.firstPager);
        this.secondBottomBar = root.findViewById(R.id.secondBottomBar);
        this.secondPager = root.findViewById(R.id.secondPager);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityGalleryBinding((LinearLayout) inflater.inflate(R.layout.activity_gallery, null, false));
    }
}
