/*
 * Lets the user search Instagram users by name: SearchQueryListener receives the typed query,
 * loadSearchData shows a progress dialog and sends the search, and ApiCallbacks mode 2 handles the
 * answer. The static accessors give those outside classes the private dialog, binding and adapter,
 * and let them replace the adapter.
 */
package mx.zalnerio.descargarvideos.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adapters.InstagramUsersAdapter;
import databinding.ActivityInstagramBulkDownloaderSearchBinding;

/** Bulk downloader: searches Instagram users by name and lists them. */
public class InstagramBulkDownloaderSearch extends AppCompatActivity {
    private ActivityInstagramBulkDownloaderSearchBinding binding;
    private ProgressDialog progressDialog;
    private InstagramUsersAdapter usersAdapter;

    public static ProgressDialog getProgressDialog(InstagramBulkDownloaderSearch activity) {
        return activity.progressDialog;
    }

    public static ActivityInstagramBulkDownloaderSearchBinding getBinding(InstagramBulkDownloaderSearch activity) {
        return activity.binding;
    }

    public static InstagramUsersAdapter getUsersAdapter(InstagramBulkDownloaderSearch activity) {
        return activity.usersAdapter;
    }

    public static void setUsersAdapter(InstagramBulkDownloaderSearch activity, InstagramUsersAdapter adapter) {
        activity.usersAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstagramBulkDownloaderSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /** Shows the progress dialog and asks for the users matching the query (ApiCallbacks mode 2 lists them). */
    public void loadSearchData(String query) {
        // A new dialog is made for each search, and getProgressDialog returns only the one from
        // the latest call.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        BulkDownloaderApi.create().searchUsers(query).enqueue(new ApiCallbacks(this, 2));
    }
}
