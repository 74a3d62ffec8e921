package mx.zalnerio.descargarvideos.snapchatstorysaver;

import org.jsoup.nodes.Document;

import java.util.ArrayList;

import video.download.VideoDownloadTask;

/** Hands a Snapchat profile page and the story links found in it to the story screen (mode 8). */
public final class StoryListRunnable implements Runnable {
    public final VideoDownloadTask task;
    public final int mode;
    public final Document document;
    public final ArrayList<String> links;

    public StoryListRunnable(VideoDownloadTask task, int mode, Document document, ArrayList<String> links) {
        this.task = task;
        this.mode = mode;
        this.document = document;
        this.links = links;
    }

    /** Puts the links in the screen's story list and shows them. */
    @Override
    public void run() {
        SnapChatBulkStoryDownloader screen = (SnapChatBulkStoryDownloader) task.input;
        screen.storyList.addAll(links);
        screen.storyAdapter.clear();
        screen.storyAdapter.addAll(screen.storyList);
        SnapChatBulkStoryDownloader.progressDialog.dismiss();
    }
}
