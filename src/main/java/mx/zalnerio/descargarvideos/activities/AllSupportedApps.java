package mx.zalnerio.descargarvideos.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.DialogButtonListener2;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.ToastHelper;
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
        // The sources the admin panel lists; a tapped one is named in a dialog (DialogButtonListener2 mode 25).
        List<String> apps = ToastHelper.socialMediaSources != null ? ToastHelper.socialMediaSources : new ArrayList<>();
        ListView list = findViewById(R.id.appsList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, apps));
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            new AlertDialog.Builder(this)
                    .setMessage(apps.get(position))
                    .setPositiveButton(R.string.supported_app_ok, new DialogButtonListener2(25))
                    .show();
        });
    }
}
