package app.rx.functions;

/**
 * The Rx Action under the name the callback wrappers implement, so they can be handed to the
 * request chains as doFinally hooks.
 */
public interface Action extends io.reactivex.rxjava3.functions.Action {
}
