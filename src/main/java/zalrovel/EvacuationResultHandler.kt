package zalrovel

/** A request result callback DelegatingCallback kinds 1-3 hand their value to. */
typealias EvacuationResultHandler = (Any?) -> Unit
