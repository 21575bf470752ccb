/*
 * Coroutine context entry that reports the Key under which it is stored.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext.Key;

public interface ContextElement extends CoroutineContext {
    Key getKey();
}
