package app.rx.tasks

import app.ui.ConfigHolder

/**
 * State of the message details screen; its mode says whether the report is loading or shown.
 */
open class ChatState : ConfigHolder()
