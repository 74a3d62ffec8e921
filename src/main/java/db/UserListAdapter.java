package db;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.download.ItemClickListener;
import mx.zalnerio.descargarvideos.R;

/** Rows of the user search: a user name each; a tap goes to onItemClickListener. */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.Holder> {
    private final FragmentActivity activity;
    private final ArrayList<String> users;
    public ItemClickListener onItemClickListener;

    public UserListAdapter(FragmentActivity activity, ArrayList<String> users, ItemClickListener listener) {
        this.activity = activity;
        this.users = users;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_gallery_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String user = users.get(position);
        holder.name.setText(user);
        holder.name.setOnClickListener(v -> onItemClickListener.onItemClick(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }
}
