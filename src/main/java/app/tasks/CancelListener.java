/*
 * A no-argument callback, onCanceled, for a task ending in cancellation.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
