package mx.zalnerio.descargarvideos.snapchatstorysaver;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.fetch.SnapFetcher;
import app.fetch.StoryFetcher;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.snapchatmodels.SnapChatStoryModel;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import video.download.VideoDownloadTask;

/** Snapchat bulk story saver: the story media of a profile page. */
public class SnapChatBulkStoryDownloader extends AppCompatActivity {
    /** Shown while a profile page loads. */
    public static Dialog progressDialog;

    public SnapChatStoryModel storyModel;
    public ArrayList<String> storyList = new ArrayList<>();
    ArrayAdapter<String> storyAdapter;

    /** Lists the story media of the profile link typed in its box, or given as extra "url"; a tapped row is saved. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_chat_bulk_story_downloader);
        progressDialog = new ProgressDialog(this);
        storyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView storyListView = findViewById(R.id.storyListView);
        storyListView.setAdapter(storyAdapter);
        storyListView.setOnItemClickListener((parent, view, position, id) -> saveStory(this, (String) parent.getItemAtPosition(position)));
        EditText linkBox = findViewById(R.id.snapLinkInput);
        findViewById(R.id.snapLoadButton).setOnClickListener(v -> load(linkBox.getText().toString().trim()));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            load(url);
        }
    }

    /** A profile link or a user name: its page's story media (VideoDownloadTask mode 8) and the two fetchers; anything else gets a message. */
    void load(String link) {
        String url = link.matches("[\\w.-]+") ? "https://www.snapchat.com/add/" + link : link;
        if (!url.matches("https?://(www\\.)?snapchat\\.com/\\S+")) {
            VideoFileSaver.showToast(this, getString(R.string.enter_valid_link));
            return;
        }
        progressDialog.show();
        new VideoDownloadTask(this, 8).execute(url);
        Bundle args = new Bundle();
        args.putString("url", url);
        SnapFetcher snaps = new SnapFetcher();
        snaps.setArguments(args);
        StoryFetcher stories = new StoryFetcher();
        stories.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.snapFetcher, snaps).replace(R.id.storyFetcher, stories).commit();
    }

    /** Saves one story link through the DownloadManager. */
    public static void saveStory(Context context, String link) {
        VideoFileSaver.saveFile(context, link, "Snapchat_" + System.currentTimeMillis() + "_" + VideoFileSaver.fileNameFor(link), ".mp4");
        VideoFileSaver.showToast(context, context.getString(R.string.don_start));
    }
}
