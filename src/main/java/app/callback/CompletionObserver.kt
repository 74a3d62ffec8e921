/*
 * Connects an RxJava Completable to one of several screens. When the load finishes, onComplete
 * picks the fragment by screenVariant. It then resets a user id, attaches a newly built adapter to
 * the fragment's recycler view, or posts a runnable to the UI thread. onError acts only for
 * variant 0, where it clears the same id; every other variant ignores the error.
 */
package app.callback

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import db.VideoAdapter
import db.StoryAdapter
import db.UserListAdapter
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import app.download.UserSearchFragment
import app.download.InstaVideoFragment
import app.download.InstaStoryFragment
import app.download.SavedStatusFragment
import app.download.StatusLoader
import app.download.ItemClickListener
import app.download.UserClickListener
import app.download.InstaStoryUiRunnable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver

/**
 * Runs the step after a finished load for the fragment chosen by screenVariant: 0
 * InstaFbStatusFragment, 1 UserSearchFragment, 2 InstaVideoFragment, 3 SavedStatusFragment, any other
 * value InstaStoryFragment. externalContext must be that type, or the cast throws.
 */
class CompletionObserver(private val externalContext: Fragment, private val screenVariant: Int): DisposableCompletableObserver() {
    override fun onComplete() {
        when(screenVariant) {
            0 -> {
                val instaFbStatusFragment = externalContext as InstaFbStatusFragment
                // Variant 0 clears userIDInsta to an empty string on both success and error, so it
                // ends in the same state either way.
                instaFbStatusFragment.userIDInsta = ""
            }
            1 -> {
                val userSearchFragment = externalContext as UserSearchFragment
                // The adapter is stored on the fragment before it is bound, so later code that
                // reads userSearchFragment.userListAdapter gets the same instance the list shows.
                userSearchFragment.userListAdapter = UserListAdapter(
                    userSearchFragment.requireActivity(),
                    userSearchFragment.userList,
                    ItemClickListener(
                        userSearchFragment
                    )
                )
                (userSearchFragment.binding.recyclerView as RecyclerView).adapter = userSearchFragment.userListAdapter
                // A second ItemClickListener is assigned after the one passed to the constructor,
                // and clicks go through this newer instance.
                userSearchFragment.userListAdapter.onItemClickListener =
                    ItemClickListener(
                        userSearchFragment
                    )
            }
            2 -> {
                // Unlike variant 1, the new VideoAdapter is held only by the RecyclerView and is
                // not stored on the fragment.
                val instaVideoFragment = externalContext as InstaVideoFragment
                (instaVideoFragment.binding.recyclerView as RecyclerView).adapter = VideoAdapter(
                    instaVideoFragment.activity,
                    instaVideoFragment.items,
                    UserClickListener(
                        instaVideoFragment
                    )
                )
            }
            3 -> {
                val statusFragment = externalContext as SavedStatusFragment
                (statusFragment.binding.storiesRecyclerView as RecyclerView).adapter = StoryAdapter(
                    statusFragment.activity,
                    statusFragment.items,
                    StatusLoader(
                        statusFragment
                    )
                )
            }
            else -> {
                val instaStoryFragment = externalContext as InstaStoryFragment
                // Only this branch posts to the UI thread explicitly. The other branches set
                // adapters directly, so they assume onComplete already runs on the main thread.
                instaStoryFragment.requireActivity().runOnUiThread(
                    InstaStoryUiRunnable(
                        instaStoryFragment,
                        4
                    )
                )
            }
        }
    }

    /**
     * For any variant other than 0 the error is dropped: nothing is logged or shown.
     */
    override fun onError(e: Throwable) {
        when(screenVariant) {
            0 -> {
                val instaFbStatusFragment = externalContext as InstaFbStatusFragment
                instaFbStatusFragment.userIDInsta = ""
            }

        }
    }
}
