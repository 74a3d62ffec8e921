package app.download;

import android.content.Intent;

import mx.zalnerio.descargarvideos.activities.BulkDownloaderProfileActivity;

/** What a tapped row of the user search does: open that user's profile. */
public final class ItemClickListener {

    public final UserSearchFragment fragment;

    public ItemClickListener(UserSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(String userName) {
        fragment.startActivity(new Intent(fragment.requireActivity(), BulkDownloaderProfileActivity.class)
                .putExtra("userPkId", fragment.userPks.get(userName)));
    }
}
