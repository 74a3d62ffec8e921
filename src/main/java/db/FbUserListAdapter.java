/*
 * Lists Facebook story buckets by their owner's name, taking row building and name filtering from
 * NameAdapter; only the name lookup is supplied here.
 */
package db;

import android.app.Activity;

import java.util.List;

import kb.StoryEdge;
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment;

/** The Facebook friends with stories, one row each. */
public class FbUserListAdapter extends NameAdapter<StoryEdge> {
    private final InstaFbStatusFragment fragment;

    public FbUserListAdapter(Activity activity, List<StoryEdge> edges, InstaFbStatusFragment fragment) {
        super(activity, edges);
        this.fragment = fragment;
    }

    @Override
    protected String nameOf(StoryEdge item) {
        // This name is both the row text and what NameAdapter's filter matches.
        return item.getName();
    }
}
