package app.rx.functions;

/**
 * The Rx Consumer under the name the callback wrappers implement, so they can be handed to the
 * request chains as onSuccess/onError/onSubscribe callbacks.
 */
public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
