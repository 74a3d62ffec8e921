package mx.zalnerio.descargarvideos.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Logs in to Instagram in a WebView and keeps the session. */
public class InstagramLoginActivity extends AppCompatActivity {
}
