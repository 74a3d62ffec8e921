package kb

/** The Facebook story buckets (one per friend with stories). */
class StoryBuckets {
    var edges: MutableList<StoryEdge> = ArrayList()
}
