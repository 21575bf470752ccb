/*
 * Error subclass passing a message, and optionally a cause, straight to Error.
 */
package app.error;

public final class AppError extends Error {
    public AppError(final String message) {
        super(message);
    }

    public AppError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
