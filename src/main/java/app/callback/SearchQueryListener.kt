/*
 * Filters one of the fragment's user lists as the search text changes. Variant 0 filters
 * fbuserlistadapter with FilterTask given 2. Any other variant filters storyUsersListAdapter with
 * FilterTask given 1.
 */
package app.callback

import android.widget.SearchView
import db.FilterTask
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import mx.zalnerio.descargarvideos.utils.VideoFileSaver

class SearchQueryListener(private val externalContext:InstaFbStatusFragment,private val screenVariant:Int) : SearchView.OnQueryTextListener {
    /**
     * Returning false lets the SearchView run its default submit handling; filtering happens only
     * on text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        when(screenVariant){
            0 -> {
                try {
                    // A null adapter is skipped silently. Any exception while filtering is printed
                    // and shown as a toast, and the change still counts as handled.
                    if(externalContext.fbuserlistadapter!=null)   FilterTask(externalContext.fbuserlistadapter!!,2).filter(newText)
                } catch (e: Exception) {
                    e.printStackTrace()
                    VideoFileSaver.showToast(externalContext.myselectedActivity, externalContext.getString(R.string.error_occ))
                }
                return true
            }
            else -> {
                try {
                    if(externalContext.storyUsersListAdapter!=null)   FilterTask(externalContext.storyUsersListAdapter!!,1).filter(newText)
                } catch (e: Exception) {
                    e.printStackTrace()
                    VideoFileSaver.showToast(externalContext.myselectedActivity, externalContext.getString(R.string.error_occ))
                }
                return true
            }
        }
    }

}
