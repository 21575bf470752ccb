package app.util;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Rethrows errors no request should swallow (VirtualMachineError, ThreadDeath, LinkageError), as
 * the subscribe calls do before wrapping a failure.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** The name the map filter's requests call {@link #throwIfFatal} by. */
    public static void rethrowIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** The name the map filter's requests call {@link #subscribeFailed} by. */
    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        return subscribeFailed(error, message, cause);
    }

    /** The NullPointerException a subscribe call throws for a failure, with the failure as cause. */
    public static NullPointerException subscribeFailed(Throwable error, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
