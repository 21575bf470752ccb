/*
 * Memberless Key type with one shared INSTANCE for use wherever a key is needed.
 */
package coroutine.core;

import kotlin.coroutines.CoroutineContext.Key;

public final class DefaultKey implements Key {
  public static final DefaultKey INSTANCE = new DefaultKey();
}
