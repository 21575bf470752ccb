/*
 * Wraps a ProfileSettingsHandler as a one-argument Kotlin function. Variant 0 expects a
 * BasicNewResponse and passes its message to the handler. Any other variant expects a Throwable,
 * passes null to the handler and then logs the error with Timber.
 */
package app.cabinet;

import kotlin.jvm.functions.Function1;
import com.weltevik.managetogether.core.models.BasicNewResponse;
import timber.log.Timber;
import kotlin.Unit;

public final class ErrorResponseHandler implements Function1 {

    public final ProfileSettingsHandler callback;
    public final int variant;

    public ErrorResponseHandler(ProfileSettingsHandler profileSettingsHandler, int i) {
        this.variant = i;
        this.callback = profileSettingsHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Object message = ((BasicNewResponse) obj).getMessage();
                this.callback.invoke(message);
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Null tells the handler that no message arrived.
                this.callback.invoke(null);
                Timber.e(th);
                return Unit.INSTANCE;
        }
    }
}
