package app.tasks;

import android.os.AsyncTask;

import app.fetch.SnapFetcher;
import db.ResultHolder;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import video.download.VideoDownloadTask;

/** Hands a background fetch's result to its screen on the UI thread: 6/8 the items, 7/9 the error. */
public final class ResultRunnable implements Runnable {
    public final int code;
    public final AsyncTask<Object, Object, Object> task;
    public final Object value;

    public ResultRunnable(int code, AsyncTask<Object, Object, Object> task, Object value) {
        this.code = code;
        this.task = task;
        this.value = value;
    }

    /** 6/8 list the items in the fetching fragment; 7/9 show the generic error message. */
    @Override
    public void run() {
        VideoDownloadTask fetch = (VideoDownloadTask) task;
        SnapFetcher fetcher = (SnapFetcher) fetch.input;
        if (code == 6 || code == 8) {
            fetcher.itemsAdapter.clear();
            fetcher.itemsAdapter.addAll(((ResultHolder) value).items);
        } else {
            VideoFileSaver.showToast(fetcher.requireContext(), fetcher.getString(R.string.somthing));
        }
    }
}
