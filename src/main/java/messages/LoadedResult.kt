package messages

import app.ui.ConfigHolder

/**
 * State of a message list page; its mode says whether the page shows its content or the loader.
 */
class LoadedResult : ConfigHolder()
