/*
 * Shows Instagram's login page in a WebView with JavaScript, DOM storage and cookies enabled, so
 * the cookies that the page sets stay in the app-wide CookieManager. getCookieValue later reads
 * one of those cookies back for a URL by splitting the cookie string.
 */
package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.webclient.MultiWebChromeClient;
import databinding.ActivityInstagramLoginBinding;

/** Logs in to Instagram in a WebView and keeps the session. */
public class InstagramLoginActivity extends AppCompatActivity {

    public ActivityInstagramLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstagramLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // A plain WebViewClient makes links the page opens load inside this WebView instead of an
        // outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new MultiWebChromeClient(this, 4));
        binding.webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    /** The value of the cookie name the WebView holds for url, or null. */
    public static String getCookieValue(String url, String name) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            // The limit of 2 keeps any '=' inside the value, so for "a=b=c" and name "a" the
            // result is "b=c". Entries without '=' are skipped.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }
}
