/*
 * Runs the main screen: pasted-link downloads, navigation to the feature screens, billing, consent
 * and ads. onCreate wires each button by index to MainActivityClickListener and starts the billing
 * connection. A subscription query follows once billing setup finishes, and its purchases reach
 * onPurchasesQueried. A download shows a non-cancellable progress dialog kept in
 * progressDralogGenaratinglink. The Instagram fetch thread or DownloadVideosMain do the work, and
 * dismissMyDialog closes the dialog from any thread. For non-premium users, screen changes and
 * downloads go through an interstitial first.
 */
package mx.zalnerio.descargarvideos.activities.newUi;

import android.content.Intent;
import android.util.Patterns;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.async.AdFullScreenCallback;
import app.callback.InterstitialAdCallback;
import app.callback.MainActivityClickListener;
import app.callback.MainActivityListener;
import app.callback.MediaSaveTask;
import app.callback.ResultCallback;
import biometric.BiometricPrompt;
import billing.BillingOutcome;
import billing.BillingStateListener;
import billing.PurchasesQueryListener;
import billing.PurchasesReceivedListener;
import consent.ConsentInformation;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.AllSupportedApps;
import mx.zalnerio.descargarvideos.activities.CoinsConsumableItemsActivity;
import mx.zalnerio.descargarvideos.activities.InstagramBulkDownloaderSearch;
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity;
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity;
import mx.zalnerio.descargarvideos.extraFeatures.EarningAppWebviewActivity;
import mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import mx.zalnerio.descargarvideos.facebookstorysaver.FacebookPrivateWebview;
import mx.zalnerio.descargarvideos.snapchatstorysaver.SnapChatBulkStoryDownloader;
import mx.zalnerio.descargarvideos.utils.AdConfig;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;
import video.download.VideoDownloadTask;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.List;

import base.BaseActivity;
import billing.BillingResponseInfo;
import consent.LoadedConsentForm;
import databinding.ActivityMainNewUiBinding;
import events.Event;
import kotlin.jvm.internal.Ref;

/** The main screen, new UI. */
public class MainActivityNewUi extends BaseActivity {
    public ActivityMainNewUiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainNewUiBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        for (int i = 0; i < binding.buttons.length; i++) {
            // The listener's index is the button's position in binding.buttons, so that array's
            // order decides which handler each button reaches.
            binding.buttons[i].setOnClickListener(new MainActivityClickListener(this, i));
        }
        MainActivityListener listener = new MainActivityListener(this);
        // One MainActivityListener serves billing and consent; the casts pick which of its
        // interfaces each call uses.
        billingClient = new BillingClient(this, (PurchasesQueryListener) listener);
        billingClient.startConnection(new BillingStateListener() {
            @Override
            public void onSetupFinished(BillingOutcome billingResult) {
                // Purchases can only be queried once setup has finished, so the subscription query
                // lives in this callback.
                billingClient.queryPurchases("subs", (PurchasesReceivedListener) listener);
            }

            @Override
            public void onDisconnected() {
            }
        });
        // The consent request, the login reuse and the ads all start without waiting for the
        // billing result.
        ConsentInformation.requestConsentInfoUpdate(this, listener);
        VideoFileSaver.useStoredLogin(this);
        // The purchase flag is read before the purchase query can answer, so ads may start loading
        // even for a premium user.
        if (!VideoFileSaver.isPurchased()) {
            new MediaSaveTask(this, binding.bannerContainer, 0).execute();
            new VideoDownloadTask(this, binding.adFormContainer).execute();
        }
    }

    /**
     * Read inside the billing callback, so it must be assigned before startConnection, as onCreate
     * does.
     */
    private BillingClient billingClient;

    /** The download button: reads the pasted link, shows the progress dialog and hands the link to its site's path. */
    void downloadPastedLink() {
        String url = binding.linkEditText.getText().toString().trim();
        // The trimmed text must match Android's WEB_URL pattern; anything else gets a message and
        // no dialog.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            VideoFileSaver.showMessage(this, getString(R.string.enter_valid_link));
            return;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.generating_link));
        // The dialog cannot be cancelled by the user; it stays until dismissMyDialog runs.
        dialog.setCancelable(false);
        dialog.show();
        // Stored so dismissMyDialog can close it when the download path finishes.
        progressDralogGenaratinglink = dialog;
        if (!VideoFileSaver.isPurchased()) {
            // No next screen is given, so a failed ad load simply does nothing and the download
            // goes on regardless.
            showInterstitial(new AdFullScreenCallback(this, 0), null);
        }
        if (url.contains("instagram.com/")) {
            downloadInstagramImageOrVideodata_old(url, VideoFileSaver.myInstagramTempCookies);
        } else {
            DownloadVideosMain.start(this, url, dialog);
        }
    }

    /** The gallery, behind the fingerprint check when the gallery's lock ("isBio") is on. */
    void openGallery() {
        // The lock is a boolean in the "whatsapp_pref" preferences, off by default.
        if (getSharedPreferences("whatsapp_pref", MODE_PRIVATE).getBoolean("isBio", false)) {
            new BiometricPrompt(this, new ResultCallback(this, 0)).authenticate();
        } else {
            openScreen(new Intent(this, GalleryActivityNewUi.class));
        }
    }

    /** Goes to another screen, after an interstitial unless the user is premium. */
    void openScreen(Intent intent) {
        if (VideoFileSaver.isPurchased()) {
            startActivity(intent);
        } else {
            // When the ad loads, this method does not start the screen; the intent goes to
            // InterstitialAdCallback instead.
            showInterstitial(new InterstitialAdCallback(this, intent), intent);
        }
    }

    private void showInterstitial(FullScreenContentCallback callback, Intent next) {
        InterstitialAd.load(this, String.valueOf(AdConfig.interstitialId), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(callback);
                // The ad is shown as soon as it loads, over whatever is on screen.
                ad.show(MainActivityNewUi.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed ad load still opens the requested screen, so navigation never depends
                // on ads; a null next skips this.
                if (next != null) {
                    startActivity(next);
                }
            }
        });
    }

    // The screen's own handlers, wired by the app.callback listeners and the screen's dialogs.

    public static void closeProgress(MainActivityNewUi activity) {
        activity.dismissMyDialog();
    }

    public static void onDownloadClick(MainActivityNewUi activity, View view) {
        activity.downloadPastedLink();
    }

    public static void onGalleryClick(MainActivityNewUi activity, View view) {
        activity.openGallery();
    }

    public static void onSubscriptionClick(MainActivityNewUi activity, View view) {
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }

    public static void onInstagramLoginClick(MainActivityNewUi activity, View view) {
        activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), 200);
    }

    public static void onSupportedAppsClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, AllSupportedApps.class));
    }

    public static void onInstagramBulkClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, InstagramBulkDownloaderSearch.class));
    }

    public static void onSnapchatStoriesClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, SnapChatBulkStoryDownloader.class));
    }

    public static void onFacebookStoriesClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, FacebookPrivateWebview.class));
    }

    public static void onCoinsClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, CoinsConsumableItemsActivity.class));
    }

    public static void onEarningPageClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, EarningAppWebviewActivity.class));
    }

    public static void onLiveWallpaperClick(MainActivityNewUi activity, View view) {
        activity.openScreen(new Intent(activity, MainActivityLivewallpaper.class));
    }

    public static void closeDialog(Dialog dialog, MainActivityNewUi activity, View view) {
        dialog.dismiss();
    }

    public static void closeDialog(Dialog dialog, String url, MainActivityNewUi activity, View view) {
        dialog.dismiss();
    }

    public static void closeDialog(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, String linkType, View view) {
        dialog.dismiss();
    }

    public static void closeDialog(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, View view) {
        dialog.dismiss();
    }

    public static void closeAlert(MainActivityNewUi activity, DialogInterface dialog, int which) {
        // Unlike the other overload, this one tolerates a null dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void closeAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleEvent(MainActivityNewUi activity, Event event) {
        activity.dismissMyDialog();
    }

    public static void onValueReceived(MainActivityNewUi activity, boolean value) {
        if (!value) {
            VideoFileSaver.showMessage(activity, activity.getString(R.string.notifications_denied));
        }
    }

    public static void onPurchasesQueried(MainActivityNewUi activity, BillingResponseInfo result, List<Purchase> purchases) {
        // Each purchase in the PURCHASED state marks the app as bought, hides the premium banner
        // and is passed on; other states are skipped. An empty list leaves the purchase flag as it
        // was.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                VideoFileSaver.setPurchased(true);
                activity.binding.premiumBanner.setVisibility(View.GONE);
                activity.handlesAlreadyPurchased(purchase);
            }
        }
    }

    public static void onConsentFormLoaded(MainActivityNewUi activity, LoadedConsentForm form) {
        // The form is shown unless the status says consent is not required; its dismissal callback
        // does nothing.
        if (ConsentInformation.getConsentStatus() != ConsentInformation.NOT_REQUIRED) {
            form.show(activity, () -> {
            });
        }
    }

    public static void onConsentInfoUpdated(MainActivityNewUi activity) {
        // A form is loaded only when one is available; the loaded form arrives at a new
        // MainActivityListener.
        if (ConsentInformation.isConsentFormAvailable()) {
            ConsentInformation.loadConsentForm(activity, new MainActivityListener(activity));
        }
    }

    // (for insta)
    public ProgressDialog progressDralogGenaratinglink;
    /**
     * These three start as "" rather than null.
     */
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMyInstaUsername(String myInstaUsername) {
        this.myInstaUsername = myInstaUsername;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String myVideoUrlIs) {
        this.myVideoUrlIs = myVideoUrlIs;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String myPhotoUrlIs) {
        this.myPhotoUrlIs = myPhotoUrlIs;
    }

    /** Closes the progress dialog; callable from any thread. */
    public void dismissMyDialog() {
        // Posted to the UI thread so background download threads can call it. The null check
        // covers the case before any download; isShowing stops a second dismiss.
        runOnUiThread(() -> {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
                progressDralogGenaratinglink.dismiss();
            }
        });
    }

    /** The older download: the post's JSON, fetched with the given login cookie. */
    public void downloadInstagramImageOrVideodata_old(String url, String cookie) {
        // Kept in a static field, so later downloads reuse this cookie.
        mx.zalnerio.descargarvideos.utils.VideoFileSaver.myInstagramTempCookies = cookie;
        // Picks a user-agent index at random in [0, userAgents.length); for 5 agents that is 0 to
        // 4. The array must not be empty, since Random.nextInt(0) throws.
        new app.callback.InstaFetchThread(this, url, new java.util.Random().nextInt(mx.zalnerio.descargarvideos.utils.VideoFileSaver.userAgents.length), 0).start();
    }

    /** Back from the Instagram login (request 200): its session becomes the cookie of the next downloads; back from "Method 1" (request 2): its link is saved. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started with request code 200 reloads the stored
        // login.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            VideoFileSaver.useStoredLogin(this);
        }
        // Every result goes on to DownloadVideosMain, whatever its request code.
        DownloadVideosMain.onLinkResult(requestCode, resultCode, data);
    }
}
