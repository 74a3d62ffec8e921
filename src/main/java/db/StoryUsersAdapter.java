package db;

import android.app.Activity;

import java.util.List;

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
    protected String nameOf(TrayModel item) {
        return item.getUser() == null ? null : item.getUser().getUsername();
    }
}
