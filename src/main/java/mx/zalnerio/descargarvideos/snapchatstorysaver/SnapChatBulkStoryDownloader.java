package mx.zalnerio.descargarvideos.snapchatstorysaver;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.snapchatmodels.SnapChatStoryModel;
import video.download.VideoDownloadTask;

/** Snapchat bulk story saver: the story media of a profile page. */
public class SnapChatBulkStoryDownloader extends AppCompatActivity {
    /** Shown while a profile page loads. */
    public static Dialog progressDialog;

    public SnapChatStoryModel storyModel;
    public ArrayList<String> storyList = new ArrayList<>();
    ArrayAdapter<String> storyAdapter;

    /** Opened with a profile link (extra "url"): loads the page and lists its story media (VideoDownloadTask mode 8). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_chat_bulk_story_downloader);
        progressDialog = new ProgressDialog(this);
        storyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.storyListView)).setAdapter(storyAdapter);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            progressDialog.show();
            new VideoDownloadTask(this, 8).execute(url);
        }
    }
}
