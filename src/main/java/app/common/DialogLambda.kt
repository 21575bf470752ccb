package app.common

/**
 * Close listener of a confirm dialog whose closing needs no follow-up; [kind] names the dialog
 * (25: the theme trust message) and the callback name it receives is not used.
 */
class DialogLambda(private val kind: Int) : (String) -> Unit {
    override fun invoke(callbackName: String) = Unit
}
