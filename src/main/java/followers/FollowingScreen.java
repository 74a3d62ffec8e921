package followers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import databinding.ActivityFollowingScreenBinding;
import db.FollowingAdapter;
import mx.zalnerio.descargarvideos.models.instafollowers.Edge;
import mx.zalnerio.descargarvideos.models.instafollowers.InstagramFollowersModel;

/** The Instagram users the logged-in user follows, loaded a page at a time from endCursor. */
public class FollowingScreen extends BaseActivity {
    public ActivityFollowingScreenBinding binding;
    public Dialog progressDialog;
    public InstagramFollowersModel.EdgeFollow edgeFollow;
    public List<Edge.Node> nodes = new ArrayList<>();
    public FollowingAdapter adapter;
    public String endCursor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowingScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new FollowingAdapter(this, nodes);
        binding.followingList.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        loadPage();
    }

    /** Asks for the page after endCursor; the answer fills nodes and moves endCursor on. */
    public void loadPage() {
        throw new UnsupportedOperationException("C7");
    }
}
