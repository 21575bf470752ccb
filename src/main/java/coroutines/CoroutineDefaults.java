/*
 * Shared ListSink holders: a settable default, null until assigned, and a constant built at class
 * load.
 */
package coroutines;

import C0.ListSink;

@SuppressWarnings("WeakerAccess")
public abstract class CoroutineDefaults {

    public static ListSink defaultContext;

    public static final ListSink emptyContext = new ListSink(null, null, null, 5);

}
