/*
 * Binds a list of UserUser search results to plain TextView rows and shows each user's username.
 * Tapping a row starts BulkDownloaderProfileActivity and passes that user's pk as the "userPkId"
 * extra. The list is held by reference and read at bind and count time.
 */
package adapters;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mx.zalnerio.descargarvideos.activities.BulkDownloaderProfileActivity;
import mx.zalnerio.descargarvideos.activities.InstagramBulkDownloaderSearch;
import mx.zalnerio.descargarvideos.models.bulkdownloader.UserUser;

/** Rows of the bulk downloader's user search: one user name a row. */
public class InstagramUsersAdapter extends RecyclerView.Adapter<InstagramUsersAdapter.Holder> {
    private final ArrayList<UserUser> users;
    private final InstagramBulkDownloaderSearch activity;

    /**
     * The list is stored without a copy, so later edits by the caller change the rows only once
     * the adapter is notified.
     */
    public InstagramUsersAdapter(ArrayList<UserUser> users, InstagramBulkDownloaderSearch activity) {
        this.users = users;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity serves as the Context for each row view. Nothing is inflated, so rows use
        // TextView defaults.
        return new Holder(new TextView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserUser user = users.get(position);
        holder.name.setText(user.username);
        // A tapped user's posts open in the profile screen.
        holder.name.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, BulkDownloaderProfileActivity.class).putExtra("userPkId", user.pk)));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
