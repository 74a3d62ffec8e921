package mx.zalnerio.descargarvideos.tiktok_methods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.runner.CallbackHolder;
import app.webclient.MultiWebChromeClient;
import app.webclient.WebViewHolder;
import databinding.ActivityCloudBypassWebviewBinding;
import mx.zalnerio.descargarvideos.activities.DownloadValueCallback;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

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

    /**
     * Runs the page's link script now and every 2 s after; the DownloadValueCallback branch of this
     * screen saves the first http link it returns and clears the handler, which stops the reads.
     */
    protected void readLinkEvery2s(final WebView webView, final String script, final int branch) {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, new DownloadValueCallback(branch, new CallbackHolder(new WebViewHolder(CloudBypassWebview.this)), handler));
                handler.postDelayed(this, 2000L);
            }
        });
    }

    /** For a page whose own download button hands over the file: saved once as prefix_<millis>.mp4, then the screen closes. */
    protected void saveWhatThePageDownloads(WebView webView, final String prefix) {
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> {
            if (!downloadStarted) {
                VideoFileSaver.saveVideo(this, url, prefix + System.currentTimeMillis(), ".mp4");
                downloadStarted = true;
            }
            closeScreen();
        });
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
