/*
 * Inflates activity_main_new_ui with no parent and finds its banner, WebView, link box and two ad
 * containers. It also builds an array of the screen's 11 buttons, so the screen can bind them in
 * one loop instead of naming each button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import mx.zalnerio.descargarvideos.R;

/** The views of layout activity_main_new_ui. */
public final class ActivityMainNewUiBinding {
    public final LinearLayout root;
    public final View premiumBanner;
    public final WebView webView;
    public final EditText linkEditText;
    public final FrameLayout bannerContainer;
    public final FrameLayout adFormContainer;
    /** The screen's 11 buttons, in the order of MainActivityClickListener's modes 0-10. */
    public final View[] buttons;

    private ActivityMainNewUiBinding(LinearLayout root) {
        this.root = root;
        this.premiumBanner = root.findViewById(R.id.premiumBanner);
        this.webView = root.findViewById(R.id.webView);
        this.linkEditText = root.findViewById(R.id.linkEditText);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.adFormContainer = root.findViewById(R.id.adFormContainer);
        // Array order decides the indices: buttons[0] is downloadButton, buttons[1] is
        // galleryButton and buttons[10] is wallpaperButton. Inserting or moving an id shifts every
        // later index. R.id.premiumBanner appears here too, so buttons[2] and the premiumBanner
        // field are the same view.
        int[] ids = {R.id.downloadButton, R.id.galleryButton, R.id.premiumBanner, R.id.instagramLoginButton,
                R.id.supportedAppsButton, R.id.instagramBulkButton, R.id.snapchatButton, R.id.facebookStoriesButton,
                R.id.coinsButton, R.id.earningButton, R.id.wallpaperButton};
        // The length comes from ids, so adding an id grows the array with no other change here.
        this.buttons = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // An id missing from the layout leaves a null slot, and a loop over buttons would
            // throw when it reaches that slot.
            buttons[i] = root.findViewById(ids[i]);
        }
    }

    public static ActivityMainNewUiBinding inflate(LayoutInflater inflater) {
        return new ActivityMainNewUiBinding((LinearLayout) inflater.inflate(R.layout.activity_main_new_ui, null, false));
    }
}
