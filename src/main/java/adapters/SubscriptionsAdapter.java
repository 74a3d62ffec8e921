/*
 * Lists subscription names as TextView rows. A tap stores the row's position in
 * SubscriptionActivity.selectedIndex, a static shared with that activity, and opens a
 * single-choice dialog over the same names with that index preselected. Each choice in the dialog
 * overwrites the static. OK is handled by DialogButtonListener2 with mode 27, so the final choice
 * remains in the static for whatever runs next.
 */
package adapters;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback.DialogButtonListener2;
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity;

/** Rows of the subscription screen: one owned subscription a row; a tap opens the choice dialog. */
public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.Holder> {
    private final List<String> subscriptions;

    public SubscriptionsAdapter(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(subscriptions.get(position));
        holder.name.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so the index stays correct if rows moved
            // since binding. During removal it is -1, and the dialog then opens with nothing
            // checked.
            SubscriptionActivity.selectedIndex = holder.getAdapterPosition();
            new AlertDialog.Builder(v.getContext())
                    .setSingleChoiceItems(subscriptions.toArray(new CharSequence[0]), SubscriptionActivity.selectedIndex,
                            (dialog, which) -> SubscriptionActivity.selectedIndex = which)
                    .setPositiveButton(android.R.string.ok, new DialogButtonListener2(27))
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
