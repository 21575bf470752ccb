package app.callback;

import app.route.RouteDatabase;

/**
 * Receives a route database produced by an asynchronous lookup.
 */
public interface ResultCallback {

    void onResult(RouteDatabase result);
}
