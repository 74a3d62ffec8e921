/*
 * Shows one Instagram profile's posts, 12 per request, and loads more when the list is scrolled to
 * its end. onCreate reads the user pk from the intent, sets up the list and asks for the first
 * page. loadPosts sends the GraphQL request and hands the answer to ApiCallbacks mode 0, and the
 * static getters give other classes this activity's binding, user id and post list. The static
 * cursor is shared by all of them, and a visible loadingView marks a request in flight.
 */
package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import adapters.ProfilePostsAdapter;
import databinding.ActivityBulkDownloaderProfileBinding;
import mx.zalnerio.descargarvideos.models.bulkdownloader.UserProfileDataModelBottomPart;

/** Bulk downloader: the posts of one Instagram profile, a page at a time. */
public class BulkDownloaderProfileActivity extends AppCompatActivity {
    /** End cursor of the last page read; the next page starts after it. */
    public static String INSTAGRAM_END_CAROUSEL;

    private ActivityBulkDownloaderProfileBinding binding;
    private String userPkId;
    /**
     * The adapter holds this same list, so adding edges and notifying the adapter is enough to
     * show a page.
     */
    private final List<UserProfileDataModelBottomPart.Edge> postEdges = new ArrayList<>();
    public ProfilePostsAdapter listAllProfilePostsInstagramUserAdapter;

    public static ActivityBulkDownloaderProfileBinding getBinding(BulkDownloaderProfileActivity activity) {
        return activity.binding;
    }

    public static String getUserPkId(BulkDownloaderProfileActivity activity) {
        return activity.userPkId;
    }

    public static List<UserProfileDataModelBottomPart.Edge> getPostEdges(BulkDownloaderProfileActivity activity) {
        return activity.postEdges;
    }

    /** Loads the page after the last end cursor; once the last page is read there is none. */
    public static void refreshPosts(BulkDownloaderProfileActivity activity) {
        // A null cursor means no later page is known, so nothing is sent; the first page is
        // requested by onCreate itself.
        if (INSTAGRAM_END_CAROUSEL != null) {
            activity.loadPosts(INSTAGRAM_END_CAROUSEL);
        }
    }

    private void loadPosts(String after) {
        // Showing loadingView first stops the scroll listener from asking again while this request
        // runs.
        binding.loadingView.setVisibility(View.VISIBLE);
        JsonObject variables = new JsonObject();
        variables.addProperty("id", userPkId);
        variables.addProperty("first", 12);
        // after may be null: addProperty stores JSON null, giving e.g.
        // {"id":"42","first":12,"after":null}, which asks for the first page.
        variables.addProperty("after", after);
        BulkDownloaderApi.create().profilePosts(variables.toString()).enqueue(new ApiCallbacks(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBulkDownloaderProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        userPkId = getIntent().getStringExtra("userPkId");
        listAllProfilePostsInstagramUserAdapter = new ProfilePostsAdapter(postEdges);
        binding.postsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.postsRecycler.setAdapter(listAllProfilePostsInstagramUserAdapter);
        // At the end of the list the next page is asked for.
        binding.postsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll event, upward ones included, so the loading check is
                // what stops a scroll at the bottom from firing repeated requests.
                if (!recyclerView.canScrollVertically(1) && binding.loadingView.getVisibility() != View.VISIBLE) {
                    runOnUiThread(new BulkDownloaderRunnable(BulkDownloaderProfileActivity.this, 0));
                }
            }
        });
        // The static cursor outlives the activity, so it is cleared before the first load;
        // otherwise a cursor left from an earlier profile would be used for this user.
        INSTAGRAM_END_CAROUSEL = null;
        loadPosts(null);
    }
}
