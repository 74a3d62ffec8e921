// Stands for the app-open ads of Google Mobile Ads: no ad is ever loaded here, so none is shown.
package mx.zalnerio.descargarvideos.utils;

/** Keeps the app-open ad in hand and whether one is on screen. */
public class AppOpenManager {
    public static boolean isShowingAd;

    public Object appOpenAd;

    /** Loads the next app-open ad; the stand-in has none to load. */
    public void fetchAd() {
    }
}
