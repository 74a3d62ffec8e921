package mx.zalnerio.descargarvideos.snapchatstorysaver;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.snapchatmodels.SnapChatStoryModel;

/** Snapchat bulk story saver: the story media of a profile page. */
public class SnapChatBulkStoryDownloader extends AppCompatActivity {
    /** Shown while a profile page loads. */
    public static Dialog progressDialog;

    public SnapChatStoryModel storyModel;
    public ArrayList<String> storyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_chat_bulk_story_downloader);
        progressDialog = new ProgressDialog(this);
    }
}
