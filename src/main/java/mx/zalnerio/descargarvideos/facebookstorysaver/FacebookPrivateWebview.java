/*
 * Opens Facebook's home page in the layout's WebView and puts a confirmation step in front of the
 * session reset. The headers map is sent with that first load only. Nothing in this class adds
 * entries, so it is empty unless other code fills it before onCreate.
 */
package mx.zalnerio.descargarvideos.facebookstorysaver;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.callback.DialogButtonListener;
import databinding.ActivityFacebookPrivateWebviewBinding;
import mx.zalnerio.descargarvideos.R;

/** Facebook in a private WebView. */
public class FacebookPrivateWebview extends AppCompatActivity {
    public ActivityFacebookPrivateWebviewBinding binding;
    /** Extra headers sent with each page load. */
    public final Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFacebookPrivateWebviewBinding.inflate(getLayoutInflater());
        // The view must be set before the reset button is looked up below, or findViewById returns
        // null.
        setContentView(binding.rootView);
        binding.webView.loadUrl("https://www.facebook.com/", headers);
        // Reset asks first; its "reset" button clears the session (DialogButtonListener mode 3).
        findViewById(R.id.resetButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.reset_session)
                .setMessage(R.string.reset_session_message)
                .setPositiveButton(R.string.reset_session, new DialogButtonListener(this, 3))
                .setNegativeButton(R.string.cancel, null)
                .show());
    }
}
