package app.callback;

import breadcrumbs.RouteDatabase;

/**
 * Receives a route database produced by an asynchronous lookup.
 */
public interface ResultCallback {

    void onResult(RouteDatabase result);

    /** Optional click hook run when the result view is tapped; none by default. */
    default kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
        return null;
    }
}
