package results;

import kotlin.jvm.functions.Function1;

/**
 * Receives the data of a finished request (null when it failed), as ResponseHandler hands it on.
 */
public interface ResultCallback extends Function1<Object, Object> {
}
