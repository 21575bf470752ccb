package app.functions

/** A callback that takes one value: the Rx Consumer the form listeners hand to doOnSubscribe/subscribe. */
typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
