package kb

import org.json.JSONArray
import org.json.JSONObject

/** One Facebook story bucket: its owner's id and name. */
class StoryEdge(val userId: String, val name: String) {
    companion object {
        /** The buckets of unified_stories_buckets.edges; null when the array can't be read. */
        fun parseEdges(edges: JSONArray): MutableList<StoryEdge>? = try {
            val list = ArrayList<StoryEdge>()
            for (i in 0 until edges.length()) {
                val node = edges.getJSONObject(i).getJSONObject("node")
                val owner: JSONObject = node.optJSONObject("story_bucket_owner") ?: node
                list.add(StoryEdge(owner.getString("id"), owner.optString("name")))
            }
            list
        } catch (e: Exception) {
            null
        }
    }
}
