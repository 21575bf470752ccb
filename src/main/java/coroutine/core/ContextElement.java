package coroutine.core;

/**
 * A single context entry that is itself a context, found by its key.
 */
public interface ContextElement extends CoroutineContext {
    Key getKey();
}
