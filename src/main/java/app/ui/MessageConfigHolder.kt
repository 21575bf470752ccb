package app.ui

/** The state of a message list screen (SubscribesFragment): its mode says whether the list or the progress shows. */
class MessageConfigHolder : ConfigHolder()
