/*
 * Opens the video live wallpaper screen. For non-premium users it first loads an interstitial,
 * which shows as soon as it loads. It then asks to be exempted from battery optimisation whenever
 * the system is still optimising the app.
 */
package mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.async.AdFullScreenCallback;
import app.callback.DialogButtonListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.AdConfig;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** Video live wallpaper screen. */
public class MainActivityLivewallpaper extends AppCompatActivity {
    /** Shows the interstitial unless the app is bought (AdFullScreenCallback mode 2); while the app's battery use is optimised, asks to be let off (DialogButtonListener mode 2). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_livewallpaper);
        if (!VideoFileSaver.isPurchased()) {
            // Only a successful load is handled; a failed load shows no ad and the screen carries
            // on.
            InterstitialAd.load(this, String.valueOf(AdConfig.interstitialId), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    ad.setFullScreenContentCallback(new AdFullScreenCallback(MainActivityLivewallpaper.this, 2));
                    ad.show(MainActivityLivewallpaper.this);
                }
            });
        }
        // The battery prompt is checked independently of the ad, so both may appear at once.
        PowerManager power = getSystemService(PowerManager.class);
        if (!power.isIgnoringBatteryOptimizations(getPackageName())) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.battery_optimization_message)
                    .setPositiveButton(R.string.allow, new DialogButtonListener(this, 2))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
