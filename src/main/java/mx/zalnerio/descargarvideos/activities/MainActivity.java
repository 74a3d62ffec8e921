package mx.zalnerio.descargarvideos.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Map;

import base.BaseActivity;
import billing.BillingOutcome;
import consent.UserConsentForm;
import databinding.ActivityMainBinding;
import events.Event;

/** The main screen, old UI. */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.bottomBar.setOnItemSelected(new TwoTabSelector(this));
    }

    // The screen's own handlers, wired by DialogButtonClickListener, MainBillingCallbacks,
    // NavigationListener and DialogButtonListener2; the C9 jobs fill them in.

    public static void onFirstDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onSecondDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onThirdDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onFourthDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onFifthDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onSixthDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onSeventhDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onEighthDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onNinthDialogButtonClick(MainActivity activity, Dialog dialog, View view) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onPermissionResult(MainActivity activity, boolean granted) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onPermissionsResult(MainActivity activity, Map<String, Boolean> results) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onPurchasesUpdated(MainActivity activity, BillingOutcome result, List<Purchase> purchases) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onConsentFormLoaded(MainActivity activity, UserConsentForm form) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onConsentInfoUpdated(MainActivity activity) {
        throw new UnsupportedOperationException("C9");
    }

    public static void handleEvent(MainActivity activity, Event event) {
        throw new UnsupportedOperationException("C9");
    }

    public static void onAlertClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C9");
    }

    // (for premium)
    public com.android.billingclient.api.BillingClient billingClient;

    public void loadAllSubscribePackage() {
        throw new UnsupportedOperationException("C9");
    }
}
