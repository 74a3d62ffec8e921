package mx.zalnerio.descargarvideos.activities.newUi;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callback.SearchQueryListener;
import databinding.FragmentInstaFbStatusBinding;
import db.FbUserListAdapter;
import db.HighlightsUsersAdapter;
import db.StoryUsersAdapter;
import items.MediaItem;
import kb.StoryBuckets;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import statusview.StatusViewHolder;

/**
 * The stories and status tab: the Instagram users with stories, a user's highlights and the
 * Facebook friends with stories, filtered by the search text.
 */
public class InstaFbStatusFragment extends Fragment {
    public FragmentInstaFbStatusBinding binding;
    public Activity myselectedActivity;
    public String userIDInsta = "";
    public FbUserListAdapter fbuserlistadapter;
    public StoryUsersAdapter storyUsersListAdapter;
    public HighlightsUsersAdapter highlightsUsersListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstaFbStatusBinding.inflate(inflater, container);
        myselectedActivity = requireActivity();
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        return binding.root;
    }

    /** Lists the Facebook friends with stories. */
    public void showFBSTORYData(StoryBuckets buckets) {
        fbuserlistadapter = new FbUserListAdapter(myselectedActivity, buckets.getEdges(), this);
        binding.fbUsersList.setAdapter(fbuserlistadapter);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
    }

    public void dismissProgressInstagramAndShowMessage() {
        binding.progressView.setVisibility(View.GONE);
        VideoFileSaver.showMessage(myselectedActivity, getString(R.string.error_occ));
    }

    public static void runTask0(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void runTask1(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void runTask2(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void runTask3(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void runTask4(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void runTask5(InstaFbStatusFragment fragment) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onFirstButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onSecondButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onThirdButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onFourthButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onFifthButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onSixthButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onSeventhButtonClick(InstaFbStatusFragment fragment, View view) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onFirstItemDialogClick(MediaItem item, InstaFbStatusFragment fragment, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onSecondItemDialogClick(MediaItem item, InstaFbStatusFragment fragment, DialogInterface dialog, int which) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onAlertClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onFirstPrefAction(InstaFbStatusFragment fragment, String value, ModelInstagramPref pref) {
        throw new UnsupportedOperationException("C7");
    }

    public static void onSecondPrefAction(InstaFbStatusFragment fragment, String value, ModelInstagramPref pref) {
        throw new UnsupportedOperationException("C7");
    }

    public static void handlePrimaryAction(InstaFbStatusFragment fragment, StatusViewHolder holder) {
        throw new UnsupportedOperationException("C7");
    }

    public static void handleSecondaryAction(InstaFbStatusFragment fragment, StatusViewHolder holder) {
        throw new UnsupportedOperationException("C7");
    }
}
