/*
 * Browses TikTok in-app and offers to save its videos. JavaScript and DOM storage are on so the
 * site can run. Each finished page runs TaskRunner 13 with this screen. The page talks back
 * through the HTMLOUT bridge. The floating button saves lastHtml as an .mp4.
 */
package mx.zalnerio.descargarvideos.extraFeatures;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.TaskRunner;
import app.webclient.HtmlBridge;
import app.webclient.MultiWebChromeClient;
import app.webclient.WebViewHolder;
import databinding.ActivityTikTokWebviewBinding;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** TikTok in-app browser: a download button shows when the page holds a video. */
public class TikTokWebview extends AppCompatActivity {
    public ActivityTikTokWebviewBinding binding;
    // The source of the last video the page reported.
    public String lastHtml = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTikTokWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach HtmlBridge under the name HTMLOUT, so any injected script must use
        // that exact name.
        binding.webView.addJavascriptInterface(new HtmlBridge(this), "HTMLOUT");
        binding.webView.setWebChromeClient(new MultiWebChromeClient(this, 1));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including in-site navigations, not only the
                // first load.
                new TaskRunner(13, new WebViewHolder(TikTokWebview.this), url).run();
            }
        });
        // Saves whatever lastHtml holds at tap time; before the page reports a video it is still
        // "". The file is named with the current time in ms.
        binding.fab.setOnClickListener(v -> VideoFileSaver.saveVideo(this, lastHtml, "Tiktok_" + System.currentTimeMillis(), ".mp4"));
        binding.webView.loadUrl("https://www.tiktok.com/");
    }
}
