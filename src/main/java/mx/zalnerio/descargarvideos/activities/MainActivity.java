/*
 * Sets up the old-UI main screen: a two-page pager with its bottom bar, the gallery button, two
 * permission launchers, the billing connection and the consent check. It then asks for storage
 * permission, or for notifications if storage is already granted. The static methods take the
 * activity as their first argument and hold the screen's responses to permission, purchase,
 * consent and dialog events. Permissions are asked in order: storage first, and only after its
 * result does onPermissionsResult ask for notifications. A successful purchase update sets
 * ToastHelper.hasPurchase and hides the premium banner.
 */
package mx.zalnerio.descargarvideos.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Map;

import app.callback.MainPagerAdapter;
import app.callback.ResultCallback;
import base.BaseActivity;
import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import consent.ConsentInformation;
import consent.FormLoadListener;
import consent.InfoUpdateListener;
import consent.UserConsentForm;
import databinding.ActivityMainBinding;
import events.Event;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.ToastHelper;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/** The main screen, old UI. */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<String[]> permissionsLauncher;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 1);
        adapter.pageCount = 2;
        binding.viewpagerMain.setAdapter(adapter);
        binding.bottomBar.setOnItemSelected(new TwoTabSelector(this));
        // The gallery, behind the fingerprint check when the gallery's lock is on.
        binding.galleryButton.setOnClickListener(v -> new ResultCallback(this, 2).openGallery(this));

        // Launchers have to be registered during onCreate, before the activity starts; registering
        // them later throws. Mode 1 serves the single notification permission and mode 2 the
        // storage pair.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new MainBillingCallbacks(this, 1));
        permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                (ActivityResultCallback) new MainBillingCallbacks(this, 2));
        MainBillingCallbacks callbacks = new MainBillingCallbacks(this, 0);
        // The same mode-0 object is passed both as the purchase listener and as the consent info
        // listener.
        billingClient = new BillingClient(this, (PurchaseUpdateListener) callbacks);
        billingClient.startConnection(new ApiCallbacks(this, 4));
        ConsentInformation.requestConsentInfoUpdate(this, (InfoUpdateListener) callbacks);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the read permission is checked; if it is missing, both permissions are requested,
        // and the notification request waits for that result.
        if (ContextCompat.checkSelfPermission(this, storage[0]) != PackageManager.PERMISSION_GRANTED) {
            permissionsLauncher.launch(storage);
        } else {
            askNotificationPermission(this);
        }
    }

    /** Back from "Method 1" (request 2): the link it found is saved. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DownloadVideosMain.onLinkResult(requestCode, resultCode, data);
    }

    private static void askNotificationPermission(MainActivity activity) {
        // The notification permission exists only from API 33 onward; on older devices nothing is
        // asked.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    // The screen's own handlers, wired by DialogButtonClickListener, MainBillingCallbacks,
    // NavigationListener and DialogButtonListener2. The first commit shows no step for the dialog
    // buttons: each closes its dialog.

    public static void closeDialog(MainActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPermissionResult(MainActivity activity, boolean granted) {
        if (!granted) {
            VideoFileSaver.showMessage(activity, activity.getString(R.string.notification_permission_rationale));
        }
    }

    public static void onPermissionsResult(MainActivity activity, Map<String, Boolean> results) {
        // A single refused entry is enough to show the message once, and the notification request
        // follows either way.
        if (results.containsValue(false)) {
            VideoFileSaver.showMessage(activity, activity.getString(R.string.storage_permission_denied));
        }
        askNotificationPermission(activity);
    }

    public static void onPurchasesUpdated(MainActivity activity, BillingOutcome result, List<Purchase> purchases) {
        // Only code 0 with at least one purchase counts; for a null or empty list, the flag and
        // the banner keep their current state.
        if (result.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
            ToastHelper.hasPurchase = true;
            // runOnUiThread runs the change at once when already on the UI thread, and otherwise
            // posts it.
            activity.runOnUiThread(new PurchaseStateRunnable(activity, 5));
            for (Purchase purchase : purchases) {
                activity.handlesAlreadyPurchased(purchase);
            }
        }
    }

    public static void onConsentFormLoaded(MainActivity activity, UserConsentForm form) {
        // The form is shown only while consent is still required; otherwise it stays loaded but
        // unused.
        if (ConsentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
            form.show(activity, () -> Log.d("MainActivity", "consent form dismissed"));
        }
    }

    public static void onConsentInfoUpdated(MainActivity activity) {
        // Loading waits until the update reports a form; a new mode-0 callbacks object receives
        // the loaded form.
        if (ConsentInformation.isConsentFormAvailable()) {
            ConsentInformation.loadConsentForm(activity, (FormLoadListener) new MainBillingCallbacks(activity, 0));
        }
    }

    public static void handleEvent(MainActivity activity, Event event) {
        Log.d("MainActivity", "event " + event);
    }

    public static void closeAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // (for premium)
    public BillingClient billingClient;

    public void loadAllSubscribePackage() {
        Log.d("MainActivity", "mypurchase loadAllSubscribePackage");
    }
}
