package app.tasks;

/**
 * Notified on any task completion, whatever the outcome.
 */
public interface CompleteListener{
    void onComplete(Task task);
}
