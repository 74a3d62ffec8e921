/*
 * Inflates activity_gallery_new_ui with no parent and finds its lock switch, tab row and ViewPager
 * once. The tab row and the pager are separate fields and are not linked here; the screen joins
 * them.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_gallery_new_ui. */
public final class ActivityGalleryNewUiBinding {
    public final LinearLayout root;
    public final SwitchCompat bioSwitch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * A missing id yields null for its field, and a view of another type under one of these ids
     * throws ClassCastException.
     */
    private ActivityGalleryNewUiBinding(LinearLayout root) {
        this.root = root;
        this.bioSwitch = root.findViewById(R.id.bioSwitch);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    public static ActivityGalleryNewUiBinding inflate(LayoutInflater inflater) {
        return new ActivityGalleryNewUiBinding((LinearLayout) inflater.inflate(R.layout.activity_gallery_new_ui, null, false));
    }
}
