/*
 * Base of the lists that show one name per row: subclasses say how to read an item's name, and
 * this class keeps the full list plus a filtered copy, inflates a TextView row per item and binds
 * the name into it. applyFilter rebuilds the copy and redraws the list. Positions passed to itemAt
 * and to the bind method index the filtered copy, not the full list.
 */
package db;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.zalnerio.descargarvideos.R;
import statusview.StatusViewHolder;

/** Rows that show one name each, narrowed by a filter text. */
public abstract class NameAdapter<T> extends RecyclerView.Adapter<NameAdapter.Holder> {
    protected final Activity activity;
    private final List<T> all;
    private final List<T> shown = new ArrayList<>();

    protected NameAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        // The caller's list is kept, not copied, so items added to it later count at the next
        // applyFilter; a null list becomes empty.
        this.all = items == null ? new ArrayList<>() : items;
        this.shown.addAll(this.all);
    }

    protected abstract String nameOf(T item);

    /** Shows the items whose name holds text (any case); all items for an empty text. */
    public void applyFilter(String text) {
        // Both sides are lowercased with Locale.ROOT, so case is ignored the same way on every
        // device locale: query "Ana" becomes "ana" and matches a name "banana". A null text counts
        // as empty.
        String query = text == null ? "" : text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (T item : all) {
            String name = nameOf(item);
            // An empty query keeps every item, even those whose name is null; any other query
            // drops null names.
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** The row shown at position. */
    public T itemAt(int position) {
        return shown.get(position);
    }

    public void notifyChanged() {
        applyFilter("");
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView or this cast fails.
        return new Holder((TextView) LayoutInflater.from(activity).inflate(R.layout.item_gallery_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is read again on each bind, so a null name shows as empty text.
        holder.name.setText(nameOf(shown.get(position)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends StatusViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }
}
