package mx.zalnerio.descargarvideos.snapchatstorysaver;

import android.os.AsyncTask;

import org.jsoup.nodes.Document;

import java.util.ArrayList;

import video.download.VideoDownloadTask;

/** Hands a Snapchat profile page and the story links found in it to the story screen (mode 8). */
public final class StoryListRunnable implements Runnable {
    public final AsyncTask<Object, Object, Object> task;
    public final int mode;
    public final Document document;
    public final ArrayList<String> links;

    public StoryListRunnable(AsyncTask<Object, Object, Object> task, int mode, Document document, ArrayList<String> links) {
        this.task = task;
        this.mode = mode;
        this.document = document;
        this.links = links;
    }

    /** Puts the links in the screen's story list and shows them. */
    @Override
    public void run() {
        SnapChatBulkStoryDownloader screen = (SnapChatBulkStoryDownloader) ((VideoDownloadTask) (Object) task).input;
        screen.storyList.addAll(links);
        screen.storyAdapter.clear();
        screen.storyAdapter.addAll(screen.storyList);
        SnapChatBulkStoryDownloader.progressDialog.dismiss();
    }
}
