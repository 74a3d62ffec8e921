/*
 * Runs the download tab. A link from the text box is checked as a web URL, then a shared progress
 * dialog and an optional interstitial go up. The link then goes down a path chosen by its site
 * and, for Instagram, by whether a login cookie is stored. The static helpers take the fragment as
 * their first argument, which lets code outside the class reach its private methods. The status
 * helpers post to the UI thread, so worker threads may call them once onAttach has created the
 * dialog.
 */
package mx.zalnerio.descargarvideos.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.Random;

import app.async.AdFullScreenCallback;
import app.callback.InstaFetchThread;
import app.callback.InstaMediaDownloadThread;
import app.callback.ResultCallback;
import app.download.DownloadClickListener;
import app.download.DownloadDialogClickListener2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import databinding.FragmentDownloadMainBinding;
import kotlin.jvm.internal.Ref;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity;
import mx.zalnerio.descargarvideos.utils.AdConfig;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain;

/** The download tab. */
public class DownloadMainFragment extends Fragment {

    /** The activity the tab is attached to. */
    public Activity myselectedActivity;
    /**
     * One non-cancelable dialog serves every status method. They change its text instead of
     * opening another, and it is handed to DownloadVideosMain as well.
     */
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
        // Back cannot close it, so every path that shows it must end in one of the dismiss methods
        // or it stays on screen.
        progressDralogGenaratinglink.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadMainBinding.inflate(inflater, container, false);
        webViewInsta = binding.webViewInsta;
        // Runs before the buttons are wired, so whatever login state it sets is in place for the
        // first download. Its result is ignored here, unlike in onActivityResult.
        VideoFileSaver.useStoredLogin(myselectedActivity);
        // One listener class serves all six buttons. Only the int differs, and it must match the
        // action DownloadClickListener runs for that number.
        binding.downloadButton.setOnClickListener(new DownloadClickListener(this, 0));
        binding.pasteButton.setOnClickListener(new DownloadClickListener(this, 1));
        binding.optionsButton.setOnClickListener(new DownloadClickListener(this, 2));
        binding.galleryButton.setOnClickListener(new DownloadClickListener(this, 3));
        binding.loginButton.setOnClickListener(new DownloadClickListener(this, 4));
        binding.clearButton.setOnClickListener(new DownloadClickListener(this, 5));
        return binding.root;
    }

    /** Back from the Instagram login (request 200): its session becomes the cookie, and the link in the box is tried again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four must hold: 200 is openInstagramLogin's request code, the login returned OK, a
        // stored login loaded, and the view still exists because link() reads binding. A cancelled
        // login leaves the box untouched and starts nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && VideoFileSaver.useStoredLogin(myselectedActivity) && binding != null) {
            downloadLink(link());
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
        // Posting lets worker threads call this, and the isShowing check makes a second call do
        // nothing.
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

    /** Shows the progress dialog with a message; callable from any thread. */
    private void showProgress(int message) {
        myselectedActivity.runOnUiThread(() -> {
            // The text is replaced on every call, so a showing dialog switches, e.g., from
            // downloading to merging without reopening.
            progressDralogGenaratinglink.setMessage(myselectedActivity.getString(message));
            if (!progressDralogGenaratinglink.isShowing()) {
                progressDralogGenaratinglink.show();
            }
        });
    }

    /** Closes the progress dialog and tells the user why. */
    private void dismissWithMessage(int message) {
        dismissMyDialogFrag();
        myselectedActivity.runOnUiThread(() -> VideoFileSaver.showMessage(myselectedActivity, myselectedActivity.getString(message)));
    }

    /**
     * Downloads the link: other sites' links go down their site's path (DownloadVideosMain); for an
     * Instagram link, with a stored login cookie, InstaMediaDownloadThread fetches the link's media
     * info; without one, InstaFetchThread reads the post's JSON.
     */
    private void downloadLink(String url) {
        // WEB_URL also accepts links without a scheme, such as example.com/v. An empty box fails
        // here and gets only the message, with no dialog shown.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            VideoFileSaver.showMessage(myselectedActivity, getString(R.string.enter_valid_link));
            return;
        }
        // The dialog goes up before the ad is requested; the ad loads asynchronously and shows
        // over it once ready.
        showProgress(R.string.downloading);
        showInterstitial();
        if (!url.contains("instagram.com/")) {
            DownloadVideosMain.start(myselectedActivity, url, progressDralogGenaratinglink);
            return;
        }
        String cookie = VideoFileSaver.myInstagramTempCookies;
        // Null and empty both count as no login. nextInt's bound is exclusive, so with five user
        // agents the index is 0 to 4. An empty array makes nextInt throw IllegalArgumentException.
        if (cookie == null || cookie.isEmpty()) {
            new InstaFetchThread(this, url, new Random().nextInt(VideoFileSaver.userAgents.length), 1).start();
            return;
        }
        new InstaMediaDownloadThread(url, null, this, 1).start();
    }

    /** The admin panel's interstitial, for users who have not bought the app. */
    private void showInterstitial() {
        // Skipped for buyers, for any status other than the string "1", or with no id. Calling
        // equals on the literal keeps a null status from throwing.
        if (VideoFileSaver.isPurchased() || !"1".equals(AdConfig.interstitialIdStatus) || AdConfig.interstitialId == null) {
            return;
        }
        // Only onAdLoaded is overridden, so a failed load shows nothing and the download carries
        // on regardless.
        InterstitialAd.load(myselectedActivity, AdConfig.interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new AdFullScreenCallback(DownloadMainFragment.this, 3));
                ad.show(myselectedActivity);
            }
        });
    }

    /** The gallery, behind the fingerprint lock when the gallery's switch has turned it on. */
    private void openGallery() {
        new ResultCallback(this, 1).openGallery(myselectedActivity);
    }

    private void openInstagramLogin() {
        // Calling startActivityForResult on the fragment routes the result to this fragment's
        // onActivityResult, which looks for this 200.
        startActivityForResult(new Intent(myselectedActivity, InstagramLoginActivity.class), 200);
    }

    /** The link's options: download it, log in to Instagram first, or cancel. */
    private void showLinkOptions(String url) {
        // A new dialog is built per tap. Each option listener keeps this dialog and the url read
        // now, so later edits to the box don't change what the download option uses.
        Dialog dialog = new Dialog(myselectedActivity);
        dialog.setContentView(R.layout.dialog_link_options);
        dialog.findViewById(R.id.optionDownload).setOnClickListener(new DownloadDialogClickListener2(dialog, this, url, 0));
        dialog.findViewById(R.id.optionLogin).setOnClickListener(new DownloadDialogClickListener2(dialog, this, url, 1));
        dialog.findViewById(R.id.optionCancel).setOnClickListener(new DownloadDialogClickListener2(dialog, this, url, 2));
        dialog.show();
    }

    private String link() {
        // Trimming lets a link pasted with spaces or a newline pass the WEB_URL check. Calling
        // this before onCreateView throws, since binding is null.
        return binding.linkBox.getText().toString().trim();
    }

    /**
     * These four merge steps only set the merging text on the shared dialog and show it if hidden.
     */
    public static void postVideoWithAudio(DownloadMainFragment fragment) {
        fragment.showProgress(R.string.merging);
    }

    public static void mergeVideoAudioAuthenticated(DownloadMainFragment fragment) {
        fragment.showProgress(R.string.merging);
    }

    public static void postMergeAuth(DownloadMainFragment fragment) {
        fragment.showProgress(R.string.merging);
    }

    public static void mergeVideoAudio2(DownloadMainFragment fragment) {
        fragment.showProgress(R.string.merging);
    }

    public static void deleteFileAfterAuth(DownloadMainFragment fragment) {
        fragment.dismissMyDialogFrag();
    }

    /**
     * Failure reports close the dialog, then post a message with the reason: a failed merge here
     * and in failedToMerge, a file too large, or full storage.
     */
    public static void mergeFileFailed2(DownloadMainFragment fragment) {
        fragment.dismissWithMessage(R.string.merge_failed);
    }

    public static void failedFileTooLarge(DownloadMainFragment fragment) {
        fragment.dismissWithMessage(R.string.file_too_large);
    }

    public static void downloading(DownloadMainFragment fragment) {
        fragment.showProgress(R.string.downloading);
    }

    public static void layoutDataFull(DownloadMainFragment fragment) {
        fragment.dismissWithMessage(R.string.storage_full);
    }

    public static void failedToMerge(DownloadMainFragment fragment) {
        fragment.dismissWithMessage(R.string.merge_failed);
    }

    public static void handleDownloadEvent(DownloadMainFragment fragment) {
        fragment.dismissMyDialogFrag();
    }

    /** Download the pasted link. */
    public static void onDownloadClick(DownloadMainFragment fragment, View view) {
        fragment.downloadLink(fragment.link());
    }

    /** Paste the clipboard's text into the link box. */
    public static void onPasteClick(DownloadMainFragment fragment, View view) {
        ClipboardManager clipboard = (ClipboardManager) fragment.myselectedActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first clip item is used, and only if it holds text; an empty clipboard or a
        // non-text clip leaves the box as it was. Spaces are kept here and trimmed later by
        // link().
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            fragment.binding.linkBox.setText(clip.getItemAt(0).getText().toString());
        }
    }

    /** The link's options dialog. */
    public static void onLinkOptionsClick(DownloadMainFragment fragment, View view) {
        // The box is read now; the dialog's options use this value, not later text.
        fragment.showLinkOptions(fragment.link());
    }

    /** The gallery (behind the fingerprint lock). */
    public static void onGalleryClick(DownloadMainFragment fragment, View view) {
        fragment.openGallery();
    }

    /** Log in to Instagram. */
    public static void onInstagramLoginClick(DownloadMainFragment fragment, View view) {
        fragment.openInstagramLogin();
    }

    /** Clear the link box. */
    public static void onClearLinkClick(DownloadMainFragment fragment, View view) {
        fragment.binding.linkBox.setText("");
    }

    // The code shows no dialog for these choices: each closes its dialog.

    public static void closeAlert(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Options: download the link. */
    public static void onDialogFirstButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        dialog.dismiss();
        fragment.downloadLink(text);
    }

    /** Options: log in to Instagram (the link stays in the box for the retry). */
    public static void onDialogSecondButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        dialog.dismiss();
        // If the box is edited while the login screen is open, the retry after login uses the
        // edited text.
        fragment.openInstagramLogin();
    }

    /** Options: cancel. */
    public static void onDialogThirdButtonClick(Dialog dialog, DownloadMainFragment fragment, String text, View view) {
        dialog.dismiss();
    }

    // The code shows no dialog holding these buttons: the primary opens the gallery where saved
    // files are, the secondary closes the dialog.

    public static void onTitledOptionPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, String title, View view) {
        dialog.dismiss();
        fragment.openGallery();
    }

    public static void onTitledOptionSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, String title, View view) {
        dialog.dismiss();
    }

    public static void onOptionPrimaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, View view) {
        dialog.dismiss();
        fragment.openGallery();
    }

    public static void onOptionSecondaryClick(Dialog dialog, DownloadMainFragment fragment, Ref.ObjectRef<?> fileRef, View view) {
        dialog.dismiss();
    }

    public static void closeAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
