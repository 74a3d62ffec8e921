/*
 * Inflates fragment_download_main into the given parent and finds the link box, six buttons and
 * the WebView once. Unlike the other bindings, this one takes a parent and attach flag from the
 * fragment's view creation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import mx.zalnerio.descargarvideos.R;

/** The views of fragment_download_main. */
public final class FragmentDownloadMainBinding {
    public final View root;
    public final EditText linkBox;
    public final Button downloadButton;
    public final Button pasteButton;
    public final Button optionsButton;
    public final Button galleryButton;
    public final Button loginButton;
    public final Button clearButton;
    public final WebView webViewInsta;

    /**
     * Each lookup searches the whole tree under root, and a missing id leaves its field null.
     */
    private FragmentDownloadMainBinding(View root) {
        this.root = root;
        this.linkBox = root.findViewById(R.id.linkBox);
        this.downloadButton = root.findViewById(R.id.downloadButton);
        this.pasteButton = root.findViewById(R.id.pasteButton);
        this.optionsButton = root.findViewById(R.id.optionsButton);
        this.galleryButton = root.findViewById(R.id.galleryButton);
        this.loginButton = root.findViewById(R.id.loginButton);
        this.clearButton = root.findViewById(R.id.clearButton);
        this.webViewInsta = root.findViewById(R.id.webViewInsta);
    }

    public static FragmentDownloadMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true and the parent is not null, LayoutInflater returns the parent, so
        // root holds the parent. With attach false, the parent only supplies layout params and
        // root is the fragment's own view, which the fragment returns for the system to attach.
        return new FragmentDownloadMainBinding(inflater.inflate(R.layout.fragment_download_main, parent, attach));
    }
}
