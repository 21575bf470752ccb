package mapobjects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of the problem-form requests (kinds 12 and up name the request it serves): it
 * holds nothing of the screen, so a failure is only logged; the screen state is reset by the
 * request's own finally action.
 */
public final class MapObjectHandler implements Function1 {
    public final int kind;

    public MapObjectHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        timber.log.Timber.e((Throwable) error);
        return Unit.INSTANCE;
    }
}
