/*
 * Shows the accounts the logged-in Instagram user follows, 24 per request. loadPage builds the
 * request from the stored login and the cursor and hands the answer to CallbackAdapter mode 20.
 * The scroll listener calls it again when the list reaches its bottom. endCursor is the state they
 * share: empty before the first page, a cursor while more pages remain, and null once paging is to
 * stop.
 */
package followers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.common.PrefStore;
import app.dispatch.CallbackAdapter;
import base.BaseActivity;
import databinding.ActivityFollowingScreenBinding;
import db.FollowingAdapter;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.models.instafollowers.Edge;
import mx.zalnerio.descargarvideos.models.instafollowers.InstagramFollowersModel;
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Instagram users the logged-in user follows, loaded a page at a time from endCursor. */
public class FollowingScreen extends BaseActivity {
    public ActivityFollowingScreenBinding binding;
    public Dialog progressDialog;
    public InstagramFollowersModel.EdgeFollow edgeFollow;
    /**
     * The adapter holds this same list, so the answer only needs to fill it and notify the
     * adapter; no new adapter is needed.
     */
    public List<Edge.Node> nodes = new ArrayList<>();
    public FollowingAdapter adapter;
    public String endCursor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowingScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new FollowingAdapter(this, nodes);
        binding.followingList.setAdapter(adapter);
        // The dialog is reused for every page, and whether it is showing doubles as the in-flight
        // flag the scroll listener checks.
        progressDialog = new ProgressDialog(this);
        binding.followingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom is reached. An empty cursor (no page loaded yet) or a
                // null one (no more pages) blocks loading here, so only onCreate asks for the
                // first page.
                if (dy > 0 && !view.canScrollVertically(1) && !progressDialog.isShowing() && endCursor != null && !endCursor.isEmpty()) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    /**
     * Asks for the page after endCursor (the first page for ""); the answer fills nodes and moves
     * endCursor on, to null after the last page.
     */
    public void loadPage() {
        ModelInstagramPref pref = new PrefStore(this).loadInstagramPref();
        // Without a stored login or user id, or once the cursor is null, no request is sent; only
        // a missing login shows a message.
        if (pref == null || pref.getPREFERENCE_USERID() == null || endCursor == null) {
            if (pref == null) {
                VideoFileSaver.showMessage(this, getString(R.string.logininsta));
            }
            return;
        }
        JsonObject variables = new JsonObject();
        variables.addProperty("id", pref.getPREFERENCE_USERID());
        variables.addProperty("first", 24);
        // The first request has no after, e.g. {"id":"123","first":24}; later requests add the
        // cursor as after.
        if (!endCursor.isEmpty()) {
            variables.addProperty("after", endCursor);
        }
        // The dialog is shown before enqueueing, so scrolling during the request cannot start a
        // second one.
        progressDialog.show();
        // The main executor delivers answers on the main thread, so the callback may touch views
        // directly; the cookie is built from the stored login.
        new Retrofit.Builder().baseUrl("https://www.instagram.com/").callbackExecutor(ContextCompat.getMainExecutor(this)).addConverterFactory(GsonConverterFactory.create()).build()
                .create(FollowingApi.class)
                .following(InstaFbStatusFragment.cookieOf(pref), variables.toString())
                .enqueue(new CallbackAdapter(this, 20));
    }
}
