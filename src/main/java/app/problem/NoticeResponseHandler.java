/*
 * Passes a form's notice, or null, to a DismissHandler. Kind 0 reads a BasicResponse whose data
 * must be a FormResponse and forwards its notice. Other kinds log the Throwable and forward null.
 */
package app.problem;

import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.FormResponse;
import com.weltevik.managetogether.core.models.NoticeData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.photos.DismissHandler;

public final class NoticeResponseHandler implements Function1 {
    public final DismissHandler callback;
    public final int i;

    public NoticeResponseHandler(DismissHandler callback, int i) {
        this.i = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        switch(i) {
            case 0:
                BasicResponse basicResponse = (BasicResponse) result;
                // The response itself must be non-null. A null data field yields a null notice,
                // but data of another type throws ClassCastException.
                FormResponse formResponse = (FormResponse) basicResponse.getData();
                NoticeData notices = formResponse != null ? formResponse.getNotice() : null;
                this.callback.invoke(notices);
                break;
            default:
                Throwable throwable = (Throwable) result;
                timber.log.Timber.e(throwable);
                // Here logging comes before the callback, the reverse of ListResponseHandler's
                // error path.
                this.callback.invoke(null);
                break;
        }

        return Unit.INSTANCE;
    }
}
