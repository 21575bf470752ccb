package app.lambda

import app.ui.ConfigHolder

/**
 * The state of a screen that loads one list: whether it is loading, the error of the last load
 * (null when it succeeded) and the loaded items.
 */
class LoadState : ConfigHolder() {
    var isLoading = false
    var error: Throwable? = null
    var data: List<*> = emptyList<Any>()
}
