package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import mx.zalnerio.descargarvideos.R;
import video.download.VideoDownloadTask;

/** The apps and sites the downloader supports, with an ad form below. */
public class AllSupportedApps extends AppCompatActivity {
    /** The item chosen in this screen's dialog. */
    public static int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        FrameLayout adFrame = findViewById(R.id.adFrame);
        new VideoDownloadTask(this, adFrame).execute();
    }
}
