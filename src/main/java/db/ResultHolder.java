package db;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Items a background fetch found, with the screen they are for. */
public final class ResultHolder {
    public final FragmentActivity activity;
    public final List<Object> items;
    public final int mode;

    public ResultHolder(FragmentActivity activity, List<Object> items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }
}
