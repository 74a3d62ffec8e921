package statusview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the stories tab's status list. */
public class StatusViewHolder extends RecyclerView.ViewHolder {
    public StatusViewHolder(View itemView) {
        super(itemView);
    }
}
