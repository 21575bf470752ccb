/*
 * Completes one TaskImpl once a fixed number of underlying tasks have all reported back through
 * success, failure or cancellation. Each callback bumps its counter under lock and then calls
 * checkCompletion, which acts only when the three counts add up to totalTasks. A recorded failure
 * outranks a cancellation, which outranks success, and a successful outcome carries a null result.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

public final class CompositeListener implements SuccessListener, FailureListener, CancelListener{
    public int cancelCount;
    public int failureCount;
    /**
     * Only the latest failure is kept, and it becomes the cause of the ExecutionException.
     */
    public Exception lastException;
    public boolean hasCancelled;
    public final Object lock;
    public final int totalTasks;
    public int successCount;
    public final TaskImpl taskCompletionSource;

    public CompositeListener(int totalTasks, TaskImpl taskCompletionSource){
        this.lock = new Object();
        this.totalTasks = totalTasks;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Callers must hold lock, as all three callbacks do, because the counters are read and written
     * without other guarding.
     */
    public final void checkCompletion(){
        // Example: with totalTasks 3, two successes and one failure sum to 3, so the task fails
        // with "1 out of 3 underlying tasks failed". Once the sum passes totalTasks, later
        // callbacks change nothing.
        if (this.successCount+this.failureCount+this.cancelCount==this.totalTasks){
            if (this.lastException!=null){
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.failureCount);
                stringBuilder.append(" out of ");
                stringBuilder.append(this.totalTasks);
                stringBuilder.append(" underlying tasks failed");
                this.taskCompletionSource.setException(new ExecutionException(stringBuilder.toString(), this.lastException));
                return;
            }
            if (this.hasCancelled){
                this.taskCompletionSource.setCanceled();
                return;
            }
            this.taskCompletionSource.setResult(null);
        }
    }

    @Override
    public final void onCanceled(){
        synchronized (this.lock){
            this.cancelCount++;
            this.hasCancelled = true;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e){
        synchronized (this.lock){
            this.failureCount++;
            this.lastException = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj){
        synchronized (this.lock){
            this.successCount++;
            this.checkCompletion();
        }
    }
}
