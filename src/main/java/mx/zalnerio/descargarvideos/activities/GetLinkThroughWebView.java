package mx.zalnerio.descargarvideos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.webclient.MultiWebChromeClient;
import databinding.ActivityGetLinkThroughWebViewBinding;

/**
 * "Get link through browser": plays the page of the "myurlis" extra and returns the media link it
 * finds (extra "myurlis" of the result), or cancels when none turns up.
 */
public class GetLinkThroughWebView extends AppCompatActivity {
    public String currentUrl = "";
    public ActivityGetLinkThroughWebViewBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    // Ends the extraction when the page step found no link in time.
    public final Runnable checkRunnable = () -> finishExtraction(false);
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetLinkThroughWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webView.addJavascriptInterface(this, "HTMLOUT");
        binding.webView.setWebChromeClient(new MultiWebChromeClient(this, 3));
        String url = getIntent().getStringExtra("myurlis");
        binding.webView.loadUrl(url == null ? "" : url);
    }

    /** The page's answer: the media link found on the page at url. */
    @JavascriptInterface
    public void showHTML(String url, String src) {
        if (src != null && src.startsWith("http")) {
            link = src;
            handler.post(() -> finishExtraction(true));
        }
    }

    public void finishExtraction(boolean found) {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (found && link != null) {
            setResult(RESULT_OK, new Intent().putExtra("myurlis", link));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
