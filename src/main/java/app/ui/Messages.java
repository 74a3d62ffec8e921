package app.ui;

import android.content.Context;
import android.util.Log;

import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** The app's message helpers: a string resource on the screen, a toast, an error log line. */
public final class Messages {

    /** Shows the text of a string resource on the screen. */
    public static void show(Context context, int resId) {
        VideoFileSaver.showMessage(context, context.getString(resId));
    }

    /** Shows the message as a toast. */
    public static void toast(Context context, String message) {
        VideoFileSaver.showToast(context, message);
    }

    /** Logs prefix and value as an error under tag. */
    public static void logError(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }
}
