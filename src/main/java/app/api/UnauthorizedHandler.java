package app.api;

import app.repository.SessionStorage;
import app.screens.AppSettingsStore;
import app.screens.LoadingEvent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * On a 401 response, clears the stored session and posts a not-loading event; other status codes
 * pass through untouched.
 */
public final class UnauthorizedHandler implements d8.b, K8.a_2 {
    /**
     * Both dependencies resolve lazily under a lock, on first use, so construction does not need
     * the container ready.
     */
    public final Object appSettings = D2.c_2.w(LazyThreadSafetyMode.SYNCHRONIZED, new BindingFactory(this, 0));
    public final Object sessionStorage = D2.c_2.w(LazyThreadSafetyMode.SYNCHRONIZED, new BindingFactory(this, 1));

    @Override
    public final void a(app.network.I_2 request, app.network.E_2 response) {
        if (response.d == 401) {
            ((SessionStorage) ((Lazy) sessionStorage).getValue()).clearSession();
            ((AppSettingsStore) ((Lazy) appSettings).getValue()).post(new LoadingEvent(false));
        }
    }

    /**
     * Fails fast if the container was never started, rather than returning null.
     */
    @Override
    public final C0.e_2 b() {
        C0.e_2 client = L8.a_2.b;
        if (client == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        } else {
            return client;
        }
    }
}
