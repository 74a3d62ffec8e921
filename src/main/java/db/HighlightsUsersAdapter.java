/*
 * Shows the titles of a list of TrayModel highlights through NameAdapter, which draws each row and
 * filters on the title.
 */
package db;

import android.app.Activity;

import java.util.List;

import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;
import mx.zalnerio.descargarvideos.models.storymodels.TrayModel;

/** A user's Instagram highlights, one row (title) each. */
public class HighlightsUsersAdapter extends NameAdapter<TrayModel> {
    private final InstaFbStatusFragment fragment;

    public HighlightsUsersAdapter(Activity activity, List<TrayModel> highlightsTray, InstaFbStatusFragment fragment) {
        super(activity, highlightsTray);
        this.fragment = fragment;
    }

    @Override
    protected String nameOf(TrayModel item) {
        return item.getTitle();
    }

    /**
     * Clears any filter: notifyChanged reruns the filter with empty text, so every highlight is
     * shown again and the list redrawn.
     */
    public void refresh() {
        notifyChanged();
    }
}
