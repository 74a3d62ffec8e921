/*
 * Lists Instagram story trays by their user's username through NameAdapter and adds a tap and a
 * long-press action to each row, each starting a FragmentStatusTask.
 */
package db;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

import app.async.FragmentStatusTask;

import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.models.storymodels.TrayModel;

/** The Instagram users with stories, one row each. */
public class StoryUsersAdapter extends NameAdapter<TrayModel> {
    private final InstaFbStatusFragment fragment;

    public StoryUsersAdapter(Activity activity, List<TrayModel> tray, InstaFbStatusFragment fragment) {
        super(activity, tray);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both actions run a FragmentStatusTask but pass fragment and holder in opposite orders,
        // which selects different constructors; the long press returns true, so it is consumed and
        // no tap follows.
        holder.itemView.setOnClickListener(v -> new FragmentStatusTask(fragment, holder).run());
        holder.itemView.setOnLongClickListener(v -> {
            new FragmentStatusTask(holder, fragment).run();
            return true;
        });
    }

    @Override
    protected String nameOf(TrayModel item) {
        // A tray without a user gives null, which the filter drops unless the query is empty.
        return item.getUser() == null ? null : item.getUser().getUsername();
    }
}
