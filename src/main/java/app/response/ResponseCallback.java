package app.response;

import com.libs.androidnetworking.JSONObjectRequestListener;
import com.libs.androidnetworking.error.ANError;

import org.json.JSONObject;

import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/** The Josh share service's answer for a download task. */
public final class ResponseCallback implements JSONObjectRequestListener {
    public final Object task;
    public final int mode;

    public ResponseCallback(Object task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        throw new UnsupportedOperationException("C5");
    }

    @Override
    public void onError(ANError anError) {
        DownloadVideosMain.onDownloadFailed();
    }
}
