/*
 * Opens the earning page from a string resource in a WebView, and lets MultiWebChromeClient mode 0
 * drive the page's progress bar.
 */
package mx.zalnerio.descargarvideos.extraFeatures;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.webclient.MultiWebChromeClient;
import databinding.ActivityEarningAppWebviewBinding;
import mx.zalnerio.descargarvideos.R;

/** The earning page, with a progress bar that the page's loading moves. */
public class EarningAppWebviewActivity extends AppCompatActivity {
    public ActivityEarningAppWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEarningAppWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The chrome client is set before loadUrl so the first load's progress is reported too.
        binding.webView.setWebChromeClient(new MultiWebChromeClient(this, 0));
        binding.webView.loadUrl(getString(R.string.earning_page_url));
    }
}
