/*
 * A single method, notifyComplete, that hands a finished Task to its implementer.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionNotifier {
    void notifyComplete(Task task);
}
