/*
 * Shows the stories tab: Instagram users with stories, one user's highlights, and Facebook friends
 * with stories, all filtered by one search box. The Instagram requests read the stored login from
 * PrefStore and send it as a cookie built by cookieOf. isLoggedIn gates every Instagram request.
 * The Facebook request instead uses the WebView cookie store. Network replies come back through
 * StoryResponseHandler and CallbackAdapter. The static handlers take the fragment as a parameter
 * so the app.callback listener classes can route taps, dialog buttons and UI-thread tasks back
 * here.
 */
package mx.zalnerio.descargarvideos.activities.newUi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.libs.androidnetworking.AndroidNetworking;
import com.libs.androidnetworking.JSONObjectRequestListener;
import com.libs.androidnetworking.error.ANError;

import org.json.JSONObject;

import java.util.List;

import app.callback.CompletionObserver;
import app.callback.FragmentTaskRunner;
import app.callback.InstaFbClickListener;
import app.callback.InstaFbDialogClickListener;
import app.callback.InstaPrefRunnable;
import app.callback.SearchQueryListener;
import app.callback.StoryResponseHandler;
import app.common.PrefStore;
import app.dispatch.CallbackAdapter;
import app.callback.DialogButtonListener2;
import databinding.FragmentInstaFbStatusBinding;
import db.FbUserListAdapter;
import db.HighlightsUsersAdapter;
import db.StoryUsersAdapter;
import items.MediaItem;
import kb.StoryBuckets;
import io.reactivex.rxjava3.core.Completable;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity;
import mx.zalnerio.descargarvideos.facebookstorysaver.fbutils.LoginWithFB;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;
import mx.zalnerio.descargarvideos.models.storymodels.InstaHIghlightModelClass;
import mx.zalnerio.descargarvideos.models.storymodels.InstaStoryModelClass;
import mx.zalnerio.descargarvideos.models.storymodels.TrayModel;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import statusview.StatusViewHolder;

/**
 * The stories and status tab: the Instagram users with stories, a user's highlights and the
 * Facebook friends with stories, filtered by the search text.
 */
public class InstaFbStatusFragment extends Fragment {
    /**
     * Set in onCreateView; every UI update here goes through it, so no method may run before the
     * view is created.
     */
    public FragmentInstaFbStatusBinding binding;
    public Activity myselectedActivity;
    /**
     * Id of the Instagram user whose tray or highlights were last asked for; requestStoriesTray
     * and requestHighlights set it just before sending.
     */
    public String userIDInsta = "";
    public FbUserListAdapter fbuserlistadapter;
    public StoryUsersAdapter storyUsersListAdapter;
    public HighlightsUsersAdapter highlightsUsersListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstaFbStatusBinding.inflate(inflater, container);
        myselectedActivity = requireActivity();
        SearchQueryListener facebook = new SearchQueryListener(this, 0), instagram = new SearchQueryListener(this, 1);
        // What is typed filters each list the tab shows.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The single & makes both listeners see every change; with && the Instagram filter
                // would be skipped whenever the Facebook one returned false.
                return facebook.onQueryTextChange(newText) & instagram.onQueryTextChange(newText);
            }
        });
        // Each button's listener gets its position in the bar as its index, so reordering the
        // bar's children changes which action a button triggers.
        for (int i = 0; i < binding.buttonBar.getChildCount(); i++) {
            binding.buttonBar.getChildAt(i).setOnClickListener(new InstaFbClickListener(this, i));
        }
        // Both lists start loading as soon as the view exists; the Facebook result is ignored
        // here, so a missing Facebook login stays silent on first show.
        loadInstagramStories();
        loadFacebookStories();
        return binding.root;
    }

    /** Reads the stored Instagram login and, with it, asks for the stories tray (InstaPrefRunnable 0). */
    public void loadInstagramStories() {
        ModelInstagramPref pref = new PrefStore(myselectedActivity).loadInstagramPref();
        // With no scheduler given, Completable.fromAction runs the runnable on the calling thread
        // during subscribe.
        Completable.fromAction(new InstaPrefRunnable(this, "", pref, 0)).subscribe(new CompletionObserver(this, 0));
    }

    /** Asks for the highlights of the Instagram user userId with the stored login (InstaPrefRunnable 1). */
    public void loadHighlights(String userId) {
        ModelInstagramPref pref = new PrefStore(myselectedActivity).loadInstagramPref();
        // Same path as loadInstagramStories; only the user id and the runnable's mode (1) differ.
        Completable.fromAction(new InstaPrefRunnable(this, userId, pref, 1)).subscribe(new CompletionObserver(this, 0));
    }

    /** Asks for the Facebook friends' stories with the cookies of the Facebook login; false without one. */
    public boolean loadFacebookStories() {
        String cookies = CookieManager.getInstance().getCookie("https://www.facebook.com/");
        // A missing cookie (null) and a cookie without c_user both return false before the loading
        // view is shown, which leaves the reporting to the caller.
        if (cookies == null || !cookies.contains("c_user=")) {
            return false;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        AndroidNetworking.post("https://www.facebook.com/api/graphql/").addHeaders("Cookie", cookies)
                .addBodyParameter("fb_api_req_friendly_name", "StoriesTrayQuery").build()
                .getAsJSONObject(new StoryResponseHandler(this, 1));
        return true;
    }

    public static String cookieOf(ModelInstagramPref pref) {
        // Builds the Instagram cookie header from the stored login; for user id 123 and session
        // abc it yields "ds_user_id=123; sessionid=abc".
        return "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID();
    }

    public static boolean isLoggedIn(ModelInstagramPref pref) {
        // A null pref, a null or empty user id, and that one literal marker value all count as
        // logged out.
        return pref != null && pref.getPREFERENCE_USERID() != null && !pref.getPREFERENCE_USERID().isEmpty()
                && !"oopsDintWork".equals(pref.getPREFERENCE_USERID());
    }

    /** Asks for the stories of the tray user and offers them in a list. */
    private void showStoriesOf(TrayModel user) {
        ModelInstagramPref pref = new PrefStore(myselectedActivity).loadInstagramPref();
        // A tray entry with no user is handled like a missing login: the same task (1) runs and
        // nothing is requested.
        if (!isLoggedIn(pref) || user.getUser() == null) {
            myselectedActivity.runOnUiThread(new FragmentTaskRunner(this, 1));
            return;
        }
        myselectedActivity.runOnUiThread(new FragmentTaskRunner(this, 2));
        AndroidNetworking.get("https://i.instagram.com/api/v1/feed/user/" + user.getUser().getPk() + "/story/")
                .addHeaders("Cookie", cookieOf(pref)).build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        binding.loadingView.setVisibility(View.GONE);
                        // The reel's items give the dialog its rows; a reply without "reel" passes
                        // null to parseReel.
                        List<MediaItem> items = MediaItem.parseReel(response.optJSONObject("reel"));
                        String[] names = new String[items.size()];
                        for (int i = 0; i < names.length; i++) {
                            // Row i shows its 1-based number and kind; for a video then a photo
                            // the rows are "1. " plus the video label and "2. " plus the photo
                            // label. The rows keep the items' order, so the tapped index picks the
                            // same item.
                            names[i] = (i + 1) + ". " + getString(items.get(i).video ? R.string.story_video : R.string.story_photo);
                        }
                        new AlertDialog.Builder(myselectedActivity).setTitle(user.getUser().getUsername())
                                .setItems(names, (dialog, which) -> showItemOptions(items.get(which)))
                                .setNegativeButton(R.string.cancel, new DialogButtonListener2(0)).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        dismissLoadingAndShowMessage();
                    }
                });
    }

    private void dismissLoadingAndShowMessage() {
        // Hides only the loading view used for a single user's stories and highlights, not the
        // tray's progress view.
        binding.loadingView.setVisibility(View.GONE);
        VideoFileSaver.showMessage(myselectedActivity, getString(R.string.error_occ));
    }

    /** A story item's options: save it, or close. */
    public void showItemOptions(MediaItem item) {
        // Both buttons get an InstaFbDialogClickListener, told apart only by the order of the
        // constructor arguments.
        new AlertDialog.Builder(myselectedActivity).setTitle(item.video ? R.string.story_video : R.string.story_photo)
                .setPositiveButton(R.string.download_video, new InstaFbDialogClickListener(item, this))
                .setNegativeButton(R.string.cancel, new InstaFbDialogClickListener(this, item)).show();
    }

    /** Lists the Facebook friends with stories. */
    public void showFBSTORYData(StoryBuckets buckets) {
        // A new adapter replaces the old one on each reply, so the list always shows just the
        // latest buckets.
        fbuserlistadapter = new FbUserListAdapter(myselectedActivity, buckets.getEdges(), this);
        binding.fbUsersList.setAdapter(fbuserlistadapter);
    }

    /**
     * The error path for the tray request, which clears progressView rather than loadingView.
     */
    public void dismissProgressInstagramAndShowMessage() {
        binding.progressView.setVisibility(View.GONE);
        VideoFileSaver.showMessage(myselectedActivity, getString(R.string.error_occ));
    }

    /** The Instagram tray is being asked for. */
    public static void showProgress(InstaFbStatusFragment fragment) {
        fragment.binding.progressView.setVisibility(View.VISIBLE);
    }

    /** No stored Instagram login: the tray can't be asked for. */
    public static void showLoginNeeded(InstaFbStatusFragment fragment) {
        fragment.binding.progressView.setVisibility(View.GONE);
        VideoFileSaver.showMessage(fragment.myselectedActivity, fragment.getString(R.string.logininsta));
    }

    /** A user's highlights or stories are being asked for. */
    public static void showLoading(InstaFbStatusFragment fragment) {
        fragment.binding.loadingView.setVisibility(View.VISIBLE);
    }

    public static void hideHighlights(InstaFbStatusFragment fragment) {
        fragment.binding.highlightsRecycler.setVisibility(View.GONE);
    }

    public static void clearSearch(InstaFbStatusFragment fragment) {
        fragment.binding.searchView.setQuery("", false);
    }

    /** A story item's saving has started. */
    public static void showDownloadStarted(InstaFbStatusFragment fragment) {
        VideoFileSaver.showToast(fragment.myselectedActivity, fragment.getString(R.string.don_start));
    }

    public static void onInstagramStoriesClick(InstaFbStatusFragment fragment, View view) {
        fragment.loadInstagramStories();
    }

    public static void onFacebookStoriesClick(InstaFbStatusFragment fragment, View view) {
        // Only this tap path reports a missing Facebook login; the call from onCreateView does
        // not.
        if (!fragment.loadFacebookStories()) {
            VideoFileSaver.showMessage(fragment.myselectedActivity, fragment.getString(R.string.loginfb));
        }
    }

    public static void onInstagramLoginClick(InstaFbStatusFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class));
    }

    public static void onFacebookLoginClick(InstaFbStatusFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.myselectedActivity, LoginWithFB.class));
    }

    /** The logged-in user's own highlights. */
    public static void onMyHighlightsClick(InstaFbStatusFragment fragment, View view) {
        ModelInstagramPref pref = new PrefStore(fragment.myselectedActivity).loadInstagramPref();
        // Without a login the id is empty, and requestHighlights treats an empty id like a missing
        // login.
        fragment.loadHighlights(isLoggedIn(pref) ? pref.getPREFERENCE_USERID() : "");
    }

    public static void onClearSearchClick(InstaFbStatusFragment fragment, View view) {
        // Clearing the query runs as UI task 4, so the search view is only touched on the main
        // thread.
        fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 4));
    }

    public static void onHideHighlightsClick(InstaFbStatusFragment fragment, View view) {
        fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 3));
    }

    /** Saves the chosen story item through the DownloadManager. */
    public static void saveStoryItem(MediaItem item, InstaFbStatusFragment fragment, DialogInterface dialog, int which) {
        // The dialog closes before the download is queued, so a slow start never leaves it open.
        dialog.dismiss();
        // The file name joins a prefix, the current time in ms and the URL's own name, so two
        // saves of one URL never clash; videos end in .mp4 and everything else in .png.
        VideoFileSaver.startDownload(fragment.myselectedActivity, item.url,
                "_instagram_story_" + System.currentTimeMillis() + "_" + VideoFileSaver.fileNameFor(item.url), item.video ? ".mp4" : ".png");
        fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 5));
    }

    public static void closeItemOptions(MediaItem item, InstaFbStatusFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void closeAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** With a stored login, asks for the users with stories; without one, says to log in. */
    public static void requestStoriesTray(InstaFbStatusFragment fragment, String value, ModelInstagramPref pref) {
        // Nothing is sent without a login; value is not used on this path.
        if (!isLoggedIn(pref)) {
            fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 1));
            return;
        }
        // The id is recorded before the request so the reply can be matched to the logged-in user.
        fragment.userIDInsta = pref.getPREFERENCE_USERID();
        fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 0));
        AndroidNetworking.get("https://i.instagram.com/api/v1/feed/reels_tray/").addHeaders("Cookie", cookieOf(pref)).build()
                .getAsObject(InstaStoryModelClass.class, new CallbackAdapter(fragment, 0));
    }

    /** With a stored login, asks for the highlights of the user whose id is value. */
    public static void requestHighlights(InstaFbStatusFragment fragment, String value, ModelInstagramPref pref) {
        // Needs a non-null value; an empty id stops here like a missing login. For id 123 the URL
        // becomes .../highlights/123/highlights_tray/.
        if (!isLoggedIn(pref) || value.isEmpty()) {
            fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 1));
            return;
        }
        fragment.userIDInsta = value;
        fragment.myselectedActivity.runOnUiThread(new FragmentTaskRunner(fragment, 2));
        AndroidNetworking.get("https://i.instagram.com/api/v1/highlights/" + value + "/highlights_tray/").addHeaders("Cookie", cookieOf(pref)).build()
                .getAsObject(InstaHIghlightModelClass.class, new StoryResponseHandler(fragment, 0));
    }

    /** A tapped tray user: that user's stories. */
    public static void openUserStories(InstaFbStatusFragment fragment, StatusViewHolder holder) {
        // The holder's adapter position picks the tapped tray entry from storyUsersListAdapter, so
        // that adapter must be set before taps arrive.
        fragment.showStoriesOf(fragment.storyUsersListAdapter.itemAt(holder.getAdapterPosition()));
    }

    /** A long-pressed tray user: that user's highlights. */
    public static void openUserHighlights(InstaFbStatusFragment fragment, StatusViewHolder holder) {
        TrayModel user = fragment.storyUsersListAdapter.itemAt(holder.getAdapterPosition());
        // The user's numeric pk becomes the highlights id; a tray entry without a user gives ""
        // and so ends in the login message.
        fragment.loadHighlights(user.getUser() == null ? "" : String.valueOf(user.getUser().getPk()));
    }
}
