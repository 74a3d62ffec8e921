package kotlinx.coroutines;

import android.content.Context;

import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** The app's short-message helpers (not the coroutines library's): both show a toast. */
public final class NJI_2 {

    public static void ahx(Context context, String message) {
        VideoFileSaver.showToast(context, message);
    }

    public static void Ahx(Context context, String message) {
        ahx(context, message);
    }
}
