package mx.zalnerio.descargarvideos.tiktok_methods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.webclient.MultiWebChromeClient;
import databinding.ActivityCloudBypassWebviewBinding;

/**
 * A download-helper page for the link in the "myvidurl" extra: a WebView with a progress bar whose
 * page step, run once the page has loaded, picks up the media link and saves it.
 */
public abstract class CloudBypassWebview extends AppCompatActivity {
    public String tag = getClass().getSimpleName();
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean downloadStarted;
    public ActivityCloudBypassWebviewBinding binding;
    // The MultiWebChromeClient mode that serves this screen.
    private final int chromeMode;

    protected CloudBypassWebview(int chromeMode) {
        this.chromeMode = chromeMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloudBypassWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new MultiWebChromeClient(this, chromeMode));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded(view);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("myvidurl"));
    }

    /** The screen's page step. */
    protected abstract void onPageLoaded(WebView webView);

    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
