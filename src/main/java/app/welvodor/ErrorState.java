/*
 * A single shared LoadState that ResponseHandler's case 2 posts after logging an error.
 */
package app.welvodor;

public final class ErrorState extends LoadState {
    public static final ErrorState instance = new ErrorState();
}
