package app.callbacks

/**
 * Error callback of a request whose end runs a fragment action: the action runs, then the error is
 * logged (ActionLambda's kind 5).
 */
typealias FailureCallback = app.vote2.ActionLambda
