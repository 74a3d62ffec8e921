/*
 * Receives the results of story and highlight requests and applies them to an
 * InstaFbStatusFragment. A JSON response is parsed into StoryBuckets, the viewer's own entry is
 * removed, and the result goes to showFBSTORYData. A highlights result becomes a horizontal list
 * adapter. An error either hides the loading view or posts FragmentTaskRunner code 6, depending on
 * mode. The fragment's binding and myselectedActivity are read with !!, so both must be set
 * whenever a callback arrives.
 */
package app.callback

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.libs.androidnetworking.error.ANError
import db.HighlightsUsersAdapter
import kb.StoryBuckets
import kb.StoryEdge
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import mx.zalnerio.descargarvideos.models.storymodels.InstaHIghlightModelClass
import org.json.JSONObject
import p4.JsonResponseListener
import p4.ObjectResponseListener

// mode 0 handles the highlights request, other modes the Facebook stories request
class StoryResponseHandler(
    val fragment: InstaFbStatusFragment,
    val mode: Int
) : JsonResponseListener, ObjectResponseListener {
    /**
     * mode is not checked here, so every JSON response goes through the same parse.
     * FragmentTaskRunner code 7 is posted whether or not parsing succeeded.
     */
    override fun onResponse(response: JSONObject) {
        Log.e("tag55", response.toString() + "")
        val fbStatus: StoryBuckets? = try {
            val json = JSONObject(response.toString())
            val me = json.getJSONObject("data").getJSONObject("me")
            // getString throws JSONException if name or profile_picture.uri is missing, so both
            // keys must be present for the parse to succeed.
            me.getString("name")
            val userId = me.getString("id")
            me.getJSONObject("profile_picture").getString("uri")
            val edges = StoryEdge.parseEdges(
                me.getJSONObject("unified_stories_buckets").getJSONArray("edges")
            )
            // the user's own story is left out of the list
            var i = 0
            // edges!! throws if parseEdges returned null, and the catch below handles it. After
            // removeAt, i is stepped back so the element that shifted into slot i is also checked.
            // With ids [u, u, x] and userId u, both u entries go, leaving [x].
            while (i < edges!!.size) {
                if (userId == edges[i].userId) {
                    Log.e("tag2", "user story found and removed")
                    edges.removeAt(i)
                    i--
                }
                i++
            }
            val buckets = StoryBuckets()
            buckets.edges = edges
            buckets
        } catch (e: Exception) {
            Log.e("tag1", "error while parsing FBUserData " + e.message)
            e.printStackTrace()
            null
        }
        if (fbStatus != null) {
            Log.e("tag1", "data succeed")
            fragment.showFBSTORYData(fbStatus)
        }
        // The follow-up runs on the UI thread through the fragment's activity, and it is posted
        // even when fbStatus is null.
        fragment.myselectedActivity!!.runOnUiThread(
            FragmentTaskRunner(
                fragment,
                7
            )
        )
    }

    override fun onError(anError: ANError) {
        when (mode) {
            0 -> {
                anError.printStackTrace()
                println("response1122334455_storyERROR:getAllHighlights1  " + anError.message)
                // In mode 0 an error only hides the loading view. No task runner is posted.
                fragment.binding!!.loadingView.visibility = View.GONE
            }
            else -> {
                Log.e("tag1", "data faild" + anError.toString() + "")
                fragment.myselectedActivity!!.runOnUiThread(
                    FragmentTaskRunner(
                        fragment,
                        6
                    )
                )
            }
        }
    }

    /**
     * o must be an InstaHIghlightModelClass. The cast sits outside the try, so any other type
     * throws to the caller instead of reaching the fallback below.
     */
    override fun onHighlightsLoaded(o: Any) {
        val data = o as InstaHIghlightModelClass
        try {
            fragment.binding!!.highlightsRecycler.visibility = View.VISIBLE
            fragment.binding!!.loadingView.visibility = View.GONE
            val context = fragment.myselectedActivity!!
            fragment.highlightsUsersListAdapter =
                HighlightsUsersAdapter(context, data.highlightsTray, fragment)
            val layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            fragment.binding!!.highlightsRecycler.layoutManager = layoutManager
            fragment.binding!!.highlightsRecycler.adapter = fragment.highlightsUsersListAdapter
            // refresh is called only after the layout manager and adapter are attached to the
            // recycler.
            fragment.highlightsUsersListAdapter!!.refresh()
        } catch (e: Exception) {
            e.printStackTrace()
            println("response1122334455_storyERROR: getAllHighlights " + e.message)
            // The fallback uses ?. so that a null binding does not throw a second time inside the
            // catch.
            fragment.binding?.loadingView?.visibility = View.GONE
        }
    }

}
