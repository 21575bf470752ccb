/*
 * A step that takes a Task, returns a value and may throw ApiException or IOException.
 */
package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface Continuation{
    Object continueWith(Task task) throws ApiException, IOException;
}
