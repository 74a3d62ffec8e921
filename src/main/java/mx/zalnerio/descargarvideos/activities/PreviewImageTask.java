package mx.zalnerio.descargarvideos.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.tasks.TaskRunner;

/** Decodes the image off the main thread, then shows it in the preview screen. */
public final class PreviewImageTask implements Runnable {
    public final ImagePreviewActivity activity;
    public final String path;

    public PreviewImageTask(ImagePreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            activity.runOnUiThread(new TaskRunner(23, this, bitmap));
        }
    }
}
