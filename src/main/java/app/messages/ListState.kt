package app.messages

import app.ui.ConfigHolder

/** The state of a paged message list (SubscribesFragment): [hasMore] false when the list came back empty. */
class ListState(val hasMore: Boolean) : ConfigHolder()
