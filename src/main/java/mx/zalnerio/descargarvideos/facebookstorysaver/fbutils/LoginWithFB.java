/*
 * Shows Facebook's login page in a WebView with JavaScript and cookies on, so the session cookie
 * the page sets lands in the process-wide CookieManager. A plain WebViewClient keeps followed
 * links inside this WebView instead of handing them to a browser.
 */
package mx.zalnerio.descargarvideos.facebookstorysaver.fbutils;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.webclient.MultiWebChromeClient;
import mx.zalnerio.descargarvideos.R;

/** Facebook login page; a progress bar stands in for the page until it has loaded; closes once logged in. */
public class LoginWithFB extends AppCompatActivity {
    public View progressBar;
    public View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_fb);
        progressBar = findViewById(R.id.progressBar);
        contentView = findViewById(R.id.contentView);
        // Throws ClassCastException unless contentView is a WebView in the layout.
        WebView page = (WebView) contentView;
        page.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        page.setWebViewClient(new WebViewClient());
        page.setWebChromeClient(new MultiWebChromeClient(this, 2));
        page.loadUrl("https://www.facebook.com/login/");
    }
}
