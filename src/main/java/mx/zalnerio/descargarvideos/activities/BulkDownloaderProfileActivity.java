package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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

    public static void refreshPosts(BulkDownloaderProfileActivity activity) {
        throw new UnsupportedOperationException("C11");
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
    }
}
