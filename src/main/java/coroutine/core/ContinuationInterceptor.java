/*
 * Context element that wraps continuations and is told when a wrapped one is released.
 */
package coroutine.core;

public interface ContinuationInterceptor extends ContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
