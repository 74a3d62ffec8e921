/*
 * Routes the Google Mobile Ads full-screen callbacks to the owner that created the ad, with mode
 * telling how to cast instance. For modes 0 to 3, dismissal hands the owning activity to
 * AdHelper.afterAdDismissed. Mode 4 tracks an app-open ad for AppOpenManager: isShowingAd is
 * raised when the ad appears, and on dismissal the ad is cleared and a new one fetched.
 */
package app.async;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adscreen.AdScreenFragment;
import ads.AdHelper;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;
import mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;
import mx.zalnerio.descargarvideos.utils.AppOpenManager;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final int mode;
    /**
     * Must match mode: MainActivityNewUi for 0, AdScreenFragment for 1, MainActivityLivewallpaper
     * for 2, DownloadMainFragment for 3 and AppOpenManager for any other value, or the cast on
     * dismissal throws ClassCastException.
     */
    public final Object instance;


    public AdFullScreenCallback(Object instance, int mode) {
        this.mode = mode;
        this.instance = instance;

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {

            case 0: {
                super.onAdDismissedFullScreenContent();
                AdHelper.afterAdDismissed((MainActivityNewUi) instance);
            }
            break;

            case 1: {
                super.onAdDismissedFullScreenContent();
                // getActivity() passes null if the fragment was detached while the ad was open.
                AdHelper.afterAdDismissed(((AdScreenFragment) instance).getActivity());

            }
            break;
case 2: {
                super.onAdDismissedFullScreenContent();
                AdHelper.afterAdDismissed((MainActivityLivewallpaper) instance);

            }
            break;
case 3: {
                super.onAdDismissedFullScreenContent();
                AdHelper.afterAdDismissed(((DownloadMainFragment)instance).getActivity());

            }
            break;
            default: {

                AppOpenManager manager = (AppOpenManager) instance;
                // The shown ad is discarded and the static flag cleared before fetchAd asks for a
                // replacement, so a later app open can show the new ad.
                manager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                manager.fetchAd();

            }
            break;
        }
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            // A failed show in mode 4 is ignored, so isShowingAd keeps whatever value it already
            // had.
            case 4: {
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {

            case 4: {
                AppOpenManager.isShowingAd = true;
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                break;
            }
        }
    }


}
