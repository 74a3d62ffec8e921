package androidx.work;

import android.content.Context;
import android.util.Log;

import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** The app's message helpers (not WorkManager's): a string resource, a message, an error log line. */
public final class prn_2 {

    /** The text of a string resource; the name is the caller's and unused. */
    public static String YJKfr(int resId, String name, Context context) {
        return context.getString(resId);
    }

    /** Shows the message on the screen. */
    public static void NJE(String message, Context context) {
        VideoFileSaver.showMessage(context, message);
    }

    /** Logs prefix and value as an error under tag. */
    public static void NJJhy(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }
}
