package db;

import android.app.Activity;

import java.util.List;

import mx.zalnerio.descargarvideos.models.instafollowers.Edge;

/** The Instagram users the logged-in user follows, one row each. */
public class FollowingAdapter extends NameAdapter<Edge.Node> {

    public FollowingAdapter(Activity activity, List<Edge.Node> nodes) {
        super(activity, nodes);
    }

    @Override
    protected String nameOf(Edge.Node item) {
        return item.getUsername();
    }
}
