package news

import app.ui.ConfigHolder

/**
 * Common base type of the news list's screen states.
 */
abstract class ClickCallback : ConfigHolder()

/**
 * The news list loaded no items.
 */
object BaseUiState : ClickCallback()
