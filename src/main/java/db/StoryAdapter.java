package db;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.download.PlayerFragment;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.activities.ImagePreviewActivity;
import mx.zalnerio.descargarvideos.models.StatusSaverGalleryModel;
import savecallback.SaveCallback;

/**
 * Rows of saved stories (files) or statuses (StatusSaverGalleryModel): the name opens it, the
 * button deletes it and tells the callback (the path, or null when nothing was deleted).
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.Holder> {
    private final Activity activity;
    private final ArrayList items;
    private final SaveCallback callback;

    public StoryAdapter(Activity activity, ArrayList items, SaveCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        String path = item instanceof File ? ((File) item).getAbsolutePath() : ((StatusSaverGalleryModel) item).getPath();
        holder.name.setText(new File(path).getName());
        holder.name.setOnClickListener(v -> open(path));
        holder.delete.setOnClickListener(v -> callback.onFileSaved(new File(path).delete() ? path : null));
    }

    private void open(String path) {
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")) {
            activity.startActivity(new android.content.Intent(activity, ImagePreviewActivity.class).putExtra("path", path));
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayerFragment.newInstance(path))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.mediaName);
            delete = view.findViewById(R.id.mediaDelete);
        }
    }
}
