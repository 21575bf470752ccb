/*
 * Resumable callback for a suspended computation, exposing its context and taking its result.
 */
package coroutine.core;

public interface Continuation<T> {
  CoroutineContext getContext();

  void resumeWith(Object result);
}
