/*
 * A step that turns a success value into a new TaskImpl and may throw JSONException.
 */
package app.tasks;

import org.json.JSONException;

public interface SuccessContinuation{
    TaskImpl continueWithTask(Object value) throws JSONException;
}
