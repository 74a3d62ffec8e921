package app.download;

/** What a tapped row of the user search does: open that user's stories. */
public final class ItemClickListener {

    public final UserSearchFragment fragment;

    public ItemClickListener(UserSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(String userName) {
        throw new UnsupportedOperationException("C7");
    }
}
