package app.ui

/**
 * State of the messages screens (the messages pager, the answer rating); its mode says whether
 * the content or the loader is shown.
 */
open class MessagesUiState : ConfigHolder()
