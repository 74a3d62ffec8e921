/*
 * Lists saved video files by name and passes every action to a UserClickListener: a tap on the
 * name sends the File to onItemClick, and a tap on the button sends it to onDeleteClick. The
 * adapter itself neither plays nor deletes anything. It reads the items list live, so the caller
 * notifies it after changing that list.
 */
package db;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.download.UserClickListener;
import mx.zalnerio.descargarvideos.R;

/** Rows of the saved videos: the name plays it, the button deletes it. */
public class VideoAdapter extends RecyclerView.Adapter<MediaRowHolder> {
    private final Activity activity;
    private final ArrayList items;
    private final UserClickListener listener;

    public VideoAdapter(Activity activity, ArrayList items, UserClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MediaRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaRowHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaRowHolder holder, int position) {
        // Every element must be a File or this cast throws ClassCastException.
        File file = (File) items.get(position);
        holder.name.setText(file.getName());
        holder.name.setOnClickListener(v -> listener.onItemClick(file));
        holder.delete.setOnClickListener(v -> listener.onDeleteClick(file));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
