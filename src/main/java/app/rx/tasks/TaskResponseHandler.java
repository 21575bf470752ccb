package app.rx.tasks;

import kotlin.jvm.functions.Function1;

/**
 * The name CallbackWrapper's response kinds (9, 16) call the message requests' response handler
 * by: {@link ResponseHandler} is one.
 */
public interface TaskResponseHandler extends Function1 {
}
