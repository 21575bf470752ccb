package app.executor;

import java.util.concurrent.Executor;

/** An executor that the default branch of DispatchRunnable hands its task to (as an app.work.TaskSource). */
public interface TaskExecutor extends Executor {
}
