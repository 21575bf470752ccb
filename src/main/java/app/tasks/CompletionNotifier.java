package app.tasks;

/**
 * Called once a task is done, so the implementation can pass the outcome on.
 */
public interface CompletionNotifier {
    void notifyComplete(Task task);
}
