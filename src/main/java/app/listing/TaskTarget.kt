package app.listing

/** What a task hands its result to, with the mode that says how. */
class TaskTarget(@JvmField val target: Any?, val mode: Int)
