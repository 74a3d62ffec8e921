/*
 * Shows one TextView row for each Edge of a profile's posts, with the row text set to the node's
 * display_url. Rows are built in code from the parent's context. The list is kept by reference, so
 * its size at each getItemCount call sets the row count.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.zalnerio.descargarvideos.models.bulkdownloader.UserProfileDataModelBottomPart;

/** Rows of a profile's posts in the bulk downloader: each post's media URL. */
public class ProfilePostsAdapter extends RecyclerView.Adapter<ProfilePostsAdapter.Holder> {
    private final List<UserProfileDataModelBottomPart.Edge> edges;

    public ProfilePostsAdapter(List<UserProfileDataModelBottomPart.Edge> edges) {
        this.edges = edges;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserProfileDataModelBottomPart.Node node = edges.get(position).node;
        // An edge without a node gives an empty row instead of failing. Setting "" also clears
        // text left over from a recycled row.
        holder.url.setText(node != null ? node.display_url : "");
    }

    @Override
    public int getItemCount() {
        return edges.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView url;

        Holder(TextView url) {
            super(url);
            this.url = url;
        }
    }
}
