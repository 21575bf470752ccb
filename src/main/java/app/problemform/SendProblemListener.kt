package app.problemform

/**
 * Host of the problem form screens: the fragments step back and report a failed send through it.
 */
interface SendProblemListener {

    fun goBack()

    fun showSendError()
}
