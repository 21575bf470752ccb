/*
 * Keyed collection of context elements that can be folded, looked up by key, reduced by key or
 * combined.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
  Object fold(Object initial, Function2 operation);

  ContextElement get(Key key);

  CoroutineContext minusKey(Key key);

  CoroutineContext plus(CoroutineContext context);
}
