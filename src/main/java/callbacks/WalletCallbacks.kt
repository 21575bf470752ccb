package callbacks

/** Holds the wallet dialog's session callback, called with the session's result. */
class WalletCallbacks {
    var callback: ((Any?) -> Unit)? = null

    fun notify(result: Any?) {
        callback?.invoke(result)
    }
}
