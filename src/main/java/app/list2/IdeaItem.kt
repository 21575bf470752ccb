package app.list2

import com.weltevik.managetogether.core.models.MyIdea

/** One idea of the "my ideas" list, as the list pages deliver them. */
typealias IdeaItem = MyIdea
