package app.registry;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Rethrows errors no subscriber should swallow (VirtualMachineError, ThreadDeath, LinkageError),
 * as the subscribe and dispose paths call it before handling a failure.
 */
public final class DefinitionRegistry {
    private DefinitionRegistry() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
