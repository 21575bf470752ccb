package presentation

/**
 * The close callbacks of the theme sheet's dialogs (SearchCallbackHandler): kind 1 the theme
 * description, kind 2 the question whether to go and confirm the account. Closing either leaves the
 * sheet open as it was, with nothing chosen, so there is nothing to do.
 */
class ViewModelLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
