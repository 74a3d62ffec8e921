package mx.zalnerio.descargarvideos.facebookstorysaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import databinding.ActivityFacebookPrivateWebviewBinding;

/** Facebook in a private WebView. */
public class FacebookPrivateWebview extends AppCompatActivity {
    public ActivityFacebookPrivateWebviewBinding binding;
    /** Extra headers sent with each page load. */
    public final Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFacebookPrivateWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.webView.loadUrl("https://www.facebook.com/", headers);
    }
}
