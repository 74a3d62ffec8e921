package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import databinding.FragmentUserSearchBinding;
import db.UserListAdapter;

/** Searches Instagram users by name and lists them (user names). */
public class UserSearchFragment extends Fragment {

    public FragmentUserSearchBinding binding;
    public ArrayList<String> userList = new ArrayList<>();
    public UserListAdapter userListAdapter;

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
                return false;
            }
        });
        return binding.root;
    }

    public void searchUsers(String query) {
        throw new UnsupportedOperationException("C7");
    }
}
