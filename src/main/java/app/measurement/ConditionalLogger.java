/*
 * Fixes a log value and the stack and thread flags for one AppLogger, so callers supply only a
 * message and up to three arguments; every method forwards to AppLogger.log with unused argument
 * slots set to null.
 */
package app.measurement;

public final class ConditionalLogger {
    public final AppLogger logger;
    public final boolean showStack;
    public final boolean showThread;
    public final int value;

    public ConditionalLogger(AppLogger logger, int value, boolean showStack, boolean showThread) {
        this.logger = logger;
        this.value = value;
        this.showStack = showStack;
        this.showThread = showThread;
    }

    public final void logMessage(String message) {
        this.logger.log(this.value, this.showStack, this.showThread, message, null, null, null);
    }

    /**
     * Although the parameter order differs here and in logWithTwoValues, log always receives the
     * message first, then the arguments in first, second, third order.
     */
    public final void logWithValue(Object first, String message) {
        this.logger.log(this.value, this.showStack, this.showThread, message, first, null, null);
    }

    public final void logWithTwoValues(Object first, String message, Object second) {
        this.logger.log(this.value, this.showStack, this.showThread, message, first, second, null);
    }

    public final void logWithThreeValues(String message, Object first, Object second, Object third) {
        this.logger.log(this.value, this.showStack, this.showThread, message, first, second, third);
    }
}
