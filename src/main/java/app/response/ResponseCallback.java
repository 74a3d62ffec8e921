/*
 * Searches the JSON reply depth-first for a video link. It then either saves the link through
 * VideoFileSaver or posts UiMessage 14 on DownloadVideosMain.activity, and the progress is reset
 * before either outcome. Network errors go to DownloadVideosMain.onDownloadFailed. The task and
 * mode fields are stored but not read here.
 */
package app.response;

import com.libs.androidnetworking.JSONObjectRequestListener;
import com.libs.androidnetworking.error.ANError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import app.ui.UiMessage;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/** The Josh share service's answer for a download task. */
public final class ResponseCallback implements JSONObjectRequestListener {
    public final Object task;
    public final int mode;

    public ResponseCallback(Object task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    /** The first ".mp4" link anywhere in the answer is saved as "Allvideo_<millis>.mp4"; none is a failure (message 14). */
    @Override
    public void onResponse(JSONObject response) {
        String link = findVideoLink(response);
        DownloadVideosMain.resetProgress();
        if (link == null) {
            DownloadVideosMain.activity.runOnUiThread(new UiMessage(14));
            return;
        }
        VideoFileSaver.saveVideo(DownloadVideosMain.activity, link, "Allvideo_" + System.currentTimeMillis(), ".mp4");
    }

    private static String findVideoLink(Object value) {
        if (value instanceof String) {
            String text = (String) value;
            return text.startsWith("http") && text.contains(".mp4") ? text : null;
        }
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                String link = findVideoLink(((JSONArray) value).opt(i));
                if (link != null) {
                    return link;
                }
            }
        }
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String link = findVideoLink(((JSONObject) value).opt(keys.next()));
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }

    @Override
    public void onError(ANError anError) {
        DownloadVideosMain.onDownloadFailed();
    }
}
