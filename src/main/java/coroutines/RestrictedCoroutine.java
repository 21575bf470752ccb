/*
 * Base for coroutines with restricted suspension: the constructor rejects any non-null completion
 * whose context is not the empty context, and getContext always reports the empty context.
 */
package coroutines;

import coroutine.core.Continuation;
import coroutine.core.CoroutineContext;
import coroutine.core.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends FragmentResultListener2 {

    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
