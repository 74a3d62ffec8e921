/*
 * Only a submitted query, not each keystroke, calls searchUsers, which GETs Instagram's topsearch
 * endpoint with the query as a parameter. On a JSON reply, fillUsers rebuilds userList and userPks
 * from the "users" array, and CompletionObserver mode 1 is told when that finishes. A network
 * error only shows a toast. Both collections are public and refilled in place, so anything holding
 * them sees the new contents.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.libs.androidnetworking.AndroidNetworking;
import com.libs.androidnetworking.JSONObjectRequestListener;
import com.libs.androidnetworking.error.ANError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.CompletionObserver;

import databinding.FragmentUserSearchBinding;
import db.UserListAdapter;
import io.reactivex.rxjava3.core.Completable;
import mx.zalnerio.descargarvideos.R;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;

/** Searches Instagram users by name and lists them (user names; userPks maps a name to its user id). */
public class UserSearchFragment extends Fragment {

    public FragmentUserSearchBinding binding;
    public ArrayList<String> userList = new ArrayList<>();
    public UserListAdapter userListAdapter;
    public final HashMap<String, String> userPks = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserSearchBinding.inflate(inflater, container);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUsers(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling.
                return false;
            }
        });
        return binding.root;
    }

    /** Asks Instagram for the users matching query; the answer's names fill userList (CompletionObserver 1). */
    public void searchUsers(String query) {
        AndroidNetworking.get("https://www.instagram.com/web/search/topsearch/").addQueryParameter("query", query).build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // With no subscribeOn, fillUsers runs synchronously on the thread that
                        // delivered the response, before subscribe returns.
                        Completable.fromAction(() -> fillUsers(response)).subscribe(new CompletionObserver(UserSearchFragment.this, 1));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // getString needs the fragment attached and throws IllegalStateException
                        // once it is detached.
                        VideoFileSaver.showToast(getActivity(), getString(R.string.error_occ));
                    }
                });
    }

    private void fillUsers(JSONObject response) {
        // Both collections are cleared first, so a reply without "users" leaves an empty list
        // instead of stale names.
        userList.clear();
        userPks.clear();
        JSONArray users = response.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            // An entry that is not an object, or has no "user", gives null here. The next line
            // then throws, the list stays partly filled, and the Completable reports the error to
            // the observer.
            JSONObject user = users.optJSONObject(i).optJSONObject("user");
            userList.add(user.optString("username"));
            // A repeated username is listed twice, but HashMap.put keeps only the last pk for it.
            userPks.put(user.optString("username"), user.optString("pk"));
        }
    }
}
