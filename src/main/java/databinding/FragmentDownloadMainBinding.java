package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import mx.zalnerio.descargarvideos.R;

/** The views of fragment_download_main. */
public final class FragmentDownloadMainBinding {
    public final View root;
    public final WebView webViewInsta;

    private FragmentDownloadMainBinding(View root) {
        this.root = root;
        this.webViewInsta = root.findViewById(R.id.webViewInsta);
    }

    public static FragmentDownloadMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentDownloadMainBinding(inflater.inflate(R.layout.fragment_download_main, parent, attach));
    }
}
