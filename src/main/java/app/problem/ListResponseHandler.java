/*
 * Turns a request outcome into a list for a BooleanCallback. Kind 0 treats its argument as the
 * result list; any other kind treats it as a Throwable. Both paths hand the callback a non-null
 * list.
 */
package app.problem;

import app.problemform.BooleanCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListResponseHandler implements Function1 {
    public final BooleanCallback callback;
    public final int i;

    public ListResponseHandler(BooleanCallback callback, int i) {
        this.i = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        List list;
        switch(i) {
            case 0:
                List l = (List) result;
                // A null result becomes an empty list, so the callback never receives null.
                list = l != null ? l : kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(list);
                break;
            default:
                Throwable throwable = (Throwable) result;
                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                this.callback.invoke(emptyList);
                // The error is logged after the callback, so if the callback throws, the log is
                // skipped.
                timber.log.Timber.e(throwable);
                break;
        }

        return Unit.INSTANCE;
    }
}
