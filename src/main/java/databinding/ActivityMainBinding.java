/*
 * Inflates activity_main with no parent and finds its pager, bottom bar, premium banner and
 * gallery button once. The pager and bottom bar are only found here, not connected; the screen
 * does that.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import me.ibrahimsn.lib.SmoothBottomBar;
import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_main. */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final ViewPager viewpagerMain;
    public final SmoothBottomBar bottomBar;
    public final TextView premiumBanner;
    public final Button galleryButton;

    /**
     * Every lookup runs in the constructor. An id absent from the layout leaves its field null,
     * which only fails later when that field is used.
     */
    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        this.viewpagerMain = root.findViewById(R.id.viewpagerMain);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.premiumBanner = root.findViewById(R.id.premiumBanner);
        this.galleryButton = root.findViewById(R.id.galleryButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or this cast throws ClassCastException.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
