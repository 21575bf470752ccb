/*
 * A callback that receives a Task through onComplete.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompleteListener{
    void onComplete(Task task);
}
