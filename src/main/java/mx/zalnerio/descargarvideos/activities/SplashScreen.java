/*
 * Runs the launch screen: it first applies admin-panel settings saved by an earlier run, requests
 * fresh ones (handled by ApiCallbacks mode 0) and starts an app-update check through
 * AppUpdateTask. openNextScreen starts onboarding or a main screen and finishes this one. Its
 * nextScreenOpened flag turns every later call into a no-op, so the request-1009 result and any
 * other caller never open two screens. The settings go into static fields of AdConfig and
 * ToastHelper, and mainScreen reads ToastHelper.newUi at the moment it is called.
 */
package mx.zalnerio.descargarvideos.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.libs.androidnetworking.AndroidNetworking;

import java.util.ArrayList;
import java.util.Locale;

import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi;
import mx.zalnerio.descargarvideos.models.adminpanel.AppSettings;
import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity;
import mx.zalnerio.descargarvideos.utils.AdConfig;
import mx.zalnerio.descargarvideos.utils.ToastHelper;
import storage.PremiumApiClient;

/** The launcher: checks for an app update, applies the admin panel's settings, then moves on. */
public class SplashScreen extends AppCompatActivity {
    /** The admin panel's settings (the stand-in server's host; the real address is not in the code). */
    private static final String ADMIN_PANEL_URL = "https://admin.standin.local/api/appsettings";

    public static int status;

    public AppUpdateManager appUpdateManager;
    private boolean updateCheckStarted;
    private boolean nextScreenOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Saved settings are applied before the request goes out, so the ad ids and the UI choice
        // have values even when the network answer is slow or fails.
        getExistingAdminPanelData(this);
        AndroidNetworking.get(ADMIN_PANEL_URL).build().getAsJSONObject(new ApiCallbacks(this, 0));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // AppUpdateTask mode 2 runs right here on the main thread, not on a new thread.
        new AppUpdateTask(this, 2).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An update the user already started is resumed.
        if (updateCheckStarted) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateTask(this, 0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1009 is the update flow's result; the app moves on whatever the result code is.
        if (requestCode == 1009) {
            openNextScreen();
        }
    }

    public static void setUpdateCheckStarted(SplashScreen screen, boolean started) {
        screen.updateCheckStarted = started;
    }

    /** First run: onboarding; else the main screen the admin panel chose. Opens it once. */
    public void openNextScreen() {
        if (nextScreenOpened) {
            return;
        }
        nextScreenOpened = true;
        // A missing "isFirstTime" counts as true, so a fresh install goes to onboarding.
        boolean firstTime = new PremiumApiClient(this).getPreferences().getBoolean("isFirstTime", true);
        startActivity(new Intent(this, firstTime ? OnboardingActivity.class : mainScreen()));
        finish();
    }

    /** The main screen of the UI the admin panel chose. */
    public static Class<?> mainScreen() {
        return ToastHelper.newUi ? MainActivityNewUi.class : MainActivity.class;
    }

    /** Applies the admin panel's settings stored by the last good answer, if any. */
    public static void getExistingAdminPanelData(Context context) {
        String data = context.getSharedPreferences("whatsapp_pref", 0).getString("adminpanelapidata", null);
        if (data == null) {
            return;
        }
        try {
            AppSettings settings = new Gson().fromJson(data, AppSettings.class);
            // Only the first AdIds entry and the first settings entry are read. An empty list
            // throws IndexOutOfBoundsException, which the catch takes, and any fields already set
            // stay changed.
            if (settings.adIds != null) {
                AppSettings.AdIds id = settings.adIds.get(0);
                AdConfig.bannerIdStatus = id.bannerIDStatus;
                AdConfig.interstitialIdStatus = id.intIDStatus;
                AdConfig.rewardVideoIdStatus = id.rewardVideoIDStatus;
                AdConfig.nativeAdIdStatus = id.nativeAdIDStatus;
                AdConfig.interstitialClicks = id.intClicks;
                AdConfig.nativeAdId = id.nativeAdID;
                AdConfig.rewardVideoId = id.rewardVideoID;
                AdConfig.rewardId = id.rewardVideoID;
                AdConfig.interstitialId = id.intID;
                AdConfig.bannerId = id.bannerID;
                // newUi is updated only when adIds is present, because it sits inside this branch.
                ToastHelper.newUi = settings.settings.get(0).newUi;
            }
            if (settings.socialMedias != null) {
                ArrayList<String> sources = new ArrayList<>();
                for (AppSettings.SocialMedia media : settings.socialMedias) {
                    // Status 1 marks an enabled source; names are lowercased in the device locale,
                    // so "TikTok" becomes "tiktok".
                    if (media.status == 1) {
                        sources.add(media.source.toLowerCase(Locale.getDefault()));
                    }
                }
                // The new list replaces the old one whole, so a disabled source drops out.
                ToastHelper.socialMediaSources = sources;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
