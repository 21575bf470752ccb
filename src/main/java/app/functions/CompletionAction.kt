package app.functions

/** A callback run once at the end: the Rx Action the form listeners hand to doFinally. */
typealias CompletionAction = io.reactivex.rxjava3.functions.Action
