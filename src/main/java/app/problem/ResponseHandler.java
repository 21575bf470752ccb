/*
 * Passes a BasicResponse's data to a ResultCallback. Kind 0 forwards the data as is, even when it
 * is null. Other kinds log the Throwable and forward null, so the callback cannot tell empty data
 * from a failure.
 */
package app.problem;

import com.weltevik.managetogether.core.models.BasicResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import results.ResultCallback;

public final class ResponseHandler implements Function1 {
    public final ResultCallback callback;
    public final int i;

    public ResponseHandler(ResultCallback callback, int i) {
        this.i = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        switch(i) {
            case 0:
                // The response must be non-null; only its data field may be null.
                BasicResponse basicResponse = (BasicResponse) result;
                Object data = basicResponse.getData();
                this.callback.invoke(data);
                break;
            default:
                Throwable throwable = (Throwable) result;
                timber.log.Timber.e(throwable);
                this.callback.invoke(null);
                break;
        }

        return Unit.INSTANCE;
    }
}
