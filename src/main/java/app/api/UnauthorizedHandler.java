package app.api;

import app.repository.SessionStorage;
import app.screens.LoadingEvent;
import app.ui.RequestFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * On a 401 response, clears the stored session and posts a not-loading event on the app bus; other
 * status codes pass through untouched. No retry is made: the 401 reaches the caller as an error.
 */
public final class UnauthorizedHandler implements Authenticator, KoinComponent {
    /**
     * Both dependencies resolve lazily under a lock, on first use, so construction does not need
     * the container ready.
     */
    public final Object appSettings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BindingFactory(this, 0));
    public final Object sessionStorage = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BindingFactory(this, 1));

    @Override
    public final Request authenticate(Route route, Response response) {
        if (response.code() == 401) {
            ((SessionStorage) ((Lazy) sessionStorage).getValue()).clearSession();
            ((RequestFactory) ((Lazy) appSettings).getValue()).cache.onNext(new LoadingEvent(false));
        }
        return null;
    }

    /**
     * Fails fast if the container was never started, rather than returning null.
     */
    @Override
    public final Koin getKoin() {
        Koin client = GlobalContext.INSTANCE.getOrNull();
        if (client == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        } else {
            return client;
        }
    }
}
