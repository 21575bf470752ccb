package app.calendar.dialog

/**
 * The add-card answer handed on whole to [onResult] (LambdaDispatcher kind 9: TransportCardsAction 3
 * shows its message); [kind] names the caller's case.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResponseCallback(onResult: (Any?) -> Unit, kind: Int): (Any?) -> Any? = { onResult(it) }
