/*
 * Shows user names from the search as plain strings, each string serving as its own name for
 * drawing and filtering, and reports a tapped name to the listener.
 */
package db;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.download.ItemClickListener;

/** Rows of the user search: a user name each; a tap goes to onItemClickListener. */
public class UserListAdapter extends NameAdapter<String> {
    public ItemClickListener onItemClickListener;

    public UserListAdapter(FragmentActivity activity, ArrayList<String> users, ItemClickListener listener) {
        super(activity, users);
        this.onItemClickListener = listener;
    }

    @Override
    protected String nameOf(String item) {
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener gets the text drawn in the row, so it always receives the name from the
        // last bind; the public field is read at tap time, so replacing it affects rows already
        // bound.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.name.getText().toString()));
    }
}
