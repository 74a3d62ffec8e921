package mx.zalnerio.descargarvideos.activities.newUi;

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
    }

    // The screen's own handlers, wired by the app.callback listeners; the C3 jobs fill them in.

    public static void runTask0(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask1(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask2(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask3(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask4(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask5(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask6(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask7(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask8(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask9(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask10(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask11(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask12(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask13(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask14(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask15(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask16(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask17(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask18(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void runTask19(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFirstButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSecondButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onThirdButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFourthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFifthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSixthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSeventhButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onEighthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onNinthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onTenthButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onEleventhButtonClick(MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFirstDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSecondDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onThirdDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFourthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFifthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSixthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSeventhDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onEighthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onNinthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onTenthDialogButtonClick(Dialog dialog, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFirstUrlOptionClick(Dialog dialog, String url, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSecondUrlOptionClick(Dialog dialog, String url, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onThirdUrlOptionClick(Dialog dialog, String url, MainActivityNewUi activity, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onDialogActionClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, String linkType, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onDialogAlternateClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, String linkType, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void processFirstClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void processSecondClick(Dialog dialog, MainActivityNewUi activity, Ref.ObjectRef<?> data, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick0(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick1(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick2(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick3(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick4(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick5(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick6(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleDialogClick7(MainActivityNewUi activity, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onFirstAlertClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onSecondAlertClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onThirdAlertClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onDialogViewClick(Dialog dialog, View view) {
        throw new UnsupportedOperationException("C3");
    }

    public static void handleEvent(MainActivityNewUi activity, Event event) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onValueReceived(MainActivityNewUi activity, boolean value) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onPurchasesQueried(MainActivityNewUi activity, BillingResponseInfo result, List<Purchase> purchases) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onConsentFormLoaded(MainActivityNewUi activity, LoadedConsentForm form) {
        throw new UnsupportedOperationException("C3");
    }

    public static void onConsentInfoUpdated(MainActivityNewUi activity) {
        throw new UnsupportedOperationException("C3");
    }

    // (for insta)
    public ProgressDialog progressDralogGenaratinglink;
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
        runOnUiThread(() -> {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
                progressDralogGenaratinglink.dismiss();
            }
        });
    }

    /** The older download: the post's JSON, fetched with the given login cookie. */
    public void downloadInstagramImageOrVideodata_old(String url, String cookie) {
        mx.zalnerio.descargarvideos.utils.VideoFileSaver.myInstagramTempCookies = cookie;
        new app.callback.InstaFetchThread(this, url, new java.util.Random().nextInt(mx.zalnerio.descargarvideos.utils.VideoFileSaver.userAgents.length), 0).start();
    }

    /** Back from the Instagram login (request 200): its session becomes the cookie of the next downloads. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref pref = new app.common.PrefStore(this).loadInstagramPref();
            if (pref != null) {
                mx.zalnerio.descargarvideos.utils.VideoFileSaver.myInstagramTempCookies = "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID();
            }
        }
    }
}
