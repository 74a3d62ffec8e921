package mx.zalnerio.descargarvideos.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.common.PrefStore;
import databinding.FragmentDownloadMainBinding;
import kotlin.jvm.internal.Ref;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** The download tab. */
public class DownloadMainFragment extends Fragment {

    /** The activity the tab is attached to. */
    public Activity myselectedActivity;
    public ProgressDialog progressDralogGenaratinglink;
    /** The hidden WebView of the "method 2" pages. */
    public WebView webViewInsta;
    public FragmentDownloadMainBinding binding;

    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myselectedActivity = (Activity) context;
        progressDralogGenaratinglink = new ProgressDialog(context);
        progressDralogGenaratinglink.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadMainBinding.inflate(inflater, container, false);
        webViewInsta = binding.webViewInsta;
        return binding.root;
    }

    /** Back from the Instagram login (request 200): its session becomes the cookie of the next downloads. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            ModelInstagramPref pref = new PrefStore(myselectedActivity).loadInstagramPref();
            if (pref != null) {
                VideoFileSaver.myInstagramTempCookies = "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID();
            }
        }
    }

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
    public void dismissMyDialogFrag() {
        myselectedActivity.runOnUiThread(() -> {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
                progressDralogGenaratinglink.dismiss();
            }
        });
    }

    /** Closes the progress dialog and tells the user an error occurred. */
    public void dismissMyDialogErrorToastFrag() {
        dismissMyDialogFrag();
        myselectedActivity.runOnUiThread(() -> VideoFileSaver.showToast(myselectedActivity, myselectedActivity.getString(R.string.error_occ)));
    }

    public static void postVideoWithAudio(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void mergeVideoAudioAuthenticated(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void postMergeAuth(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void mergeVideoAudio2(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void deleteFileAfterAuth(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void mergeFileFailed2(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void failedFileTooLarge(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void downloading(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void layoutDataFull(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void failedToMerge(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void handleDownloadEvent(DownloadMainFragment fragment) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFirstButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onSecondButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onThirdButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFourthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFifthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onSixthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onSeventhButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onEighthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onNinthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onTenthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onEleventhButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onTwelfthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onThirteenthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFourteenthButtonClick(DownloadMainFragment fragment, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFirstDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onSecondDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onThirdDialogChoice(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onDialogFirstButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onDialogSecondButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onDialogThirdButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onTitledOptionPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, String title, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onTitledOptionSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, String title, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onOptionPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onOptionSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, View view) {
        throw new UnsupportedOperationException("C6");
    }

    public static void onFirstAlertClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSecondAlertClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
