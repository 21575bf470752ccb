package app.tasks;

import app.gms.internal.Checks;

public final class TaskCompletionSource {
    public final TaskImpl task;

    public TaskCompletionSource(){
        task = new TaskImpl();
    }

    public final void setException(Exception e){
        task.setException(e);
    }

    public final void setResult(Object result){
        task.setResult(result);
    }

    // completes the task with the result unless it is already complete
    public final void trySetResult(Object result){
        TaskImpl task = this.task;
        synchronized (task.lock){
            if (task.complete){
                return;
            }
            task.complete = true;
            task.result = result;
        }
        // Listeners are flushed outside the lock, so a listener may take other locks without
        // deadlocking on this one.
        task.listeners.flush(task);
    }

    // fails the task unless it is already complete; returns whether it did
    public final boolean trySetException(Exception e){
        TaskImpl task = this.task;
        // Null is rejected before taking the lock, so a null exception never marks the task
        // complete.
        Checks.checkNotNull(e, "Exception must not be null");
        synchronized (task.lock){
            if (task.complete){
                return false;
            }
            task.complete = true;
            task.exception = e;
        }
        task.listeners.flush(task);
        return true;
    }
}
