package db;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** A row of a saved-media list: the file's name and its delete button. */
public class MediaRowHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final View delete;

    MediaRowHolder(View view) {
        super(view);
        name = view.findViewById(R.id.mediaName);
        delete = view.findViewById(R.id.mediaDelete);
    }
}
