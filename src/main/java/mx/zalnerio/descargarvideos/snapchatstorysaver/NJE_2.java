package mx.zalnerio.descargarvideos.snapchatstorysaver;

import android.os.AsyncTask;

import org.jsoup.nodes.Document;

import java.util.ArrayList;

/** Hands a Snapchat profile page and the story links found in it to the story screen (mode 8). */
public final class NJE_2 implements Runnable {
    public final AsyncTask<Object, Object, Object> task;
    public final int mode;
    public final Document document;
    public final ArrayList<String> links;

    public NJE_2(AsyncTask<Object, Object, Object> task, int mode, Document document, ArrayList<String> links) {
        this.task = task;
        this.mode = mode;
        this.document = document;
        this.links = links;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C11");
    }
}
