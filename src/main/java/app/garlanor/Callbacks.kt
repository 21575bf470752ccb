package app.garlanor

/**
 * The callbacks that [LambdaAdapter] hands RxJava values to: plain functions of the value.
 */
typealias ClickCallback = (Any?) -> Any?
typealias ResultCallback = (Any?) -> Any?
typealias ErrorCallback = (Any?) -> Any?
typealias ActionCallback = (Any?) -> Any?
