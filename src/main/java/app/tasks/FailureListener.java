/*
 * A callback that receives the exception of a failed task.
 */
package app.tasks;

public interface FailureListener{
    void onFailure(Exception e);
}
