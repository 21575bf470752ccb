package app.events

/** Bus event: a story leads into the app; [id] is the story's item, [type] 1 an internal story. */
data class StoryEvent(val story: Any?, val id: String, val type: Int)
