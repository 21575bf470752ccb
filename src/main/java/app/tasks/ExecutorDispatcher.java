/*
 * Posts work to an executor when a task completes, in one of five modes fixed by the constructor
 * used: kind 0 for a cancel listener, 1 for a complete listener, 2 for a failure listener, 3 for a
 * success listener and 4 for a success continuation with a TaskImpl target. notifyComplete filters
 * on the task's outcome and posts a BackgroundTask or ResultRunnable that is handed this
 * dispatcher. When the dispatcher is itself used as a listener, its callbacks complete target,
 * cast to TaskImpl.
 */
package app.tasks;

import app.runtime.BackgroundTask;
import app.runnables.ResultRunnable;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements CompletionNotifier, SuccessListener, FailureListener, CancelListener{
    public final int kind;
    public final Executor executor;
    public final Object lock;
    public final Object target;

    /**
     * Each listener constructor creates its own lock object, which notifyComplete briefly acquires
     * before posting.
     */
    public ExecutorDispatcher(Executor executor, CancelListener target){
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    @Override
    public final void notifyComplete(Task task){
        switch(kind){
            case 0: {
                // Kind 0 posts only for a canceled task, and otherwise does nothing.
                if (((TaskImpl) task).canceled){
                    synchronized (this.lock){
                    }
                    this.executor.execute(new BackgroundTask(this, 9));
                }} return;
            // Kind 1 posts for every completed task, whatever its outcome.
            case 1: {synchronized (this.lock){
                }
                this.executor.execute(new ResultRunnable(15, this, task));} return;
            case 2: {
                // Kind 2 skips succeeded and canceled tasks, so it posts only for a failed one.
                if (task.isSuccessful()||((TaskImpl) task).canceled){return;}
                synchronized (this.lock){
                }
                this.executor.execute(new ResultRunnable(16, this, task));} return;
            case 3: {
                // Kind 3 posts only for a successful task.
                if (task.isSuccessful()){
                    synchronized (this.lock){
                    }
                    this.executor.execute(new ResultRunnable(17, this, task));}} return;
            // Kind 4 posts for every outcome and takes no lock.
            default: this.executor.execute(new ResultRunnable(18, this, task)); return;
        }
    }

    public ExecutorDispatcher(Executor executor, CompleteListener target){
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    /**
     * Casts target to TaskImpl, which only the kind 4 constructor guarantees by its parameter
     * type; for other kinds the cast throws ClassCastException unless the listener passed in is
     * also a TaskImpl.
     */
    @Override
    public void onCanceled(){
        ((TaskImpl)this.target).setCanceled();
    }

    public ExecutorDispatcher(Executor executor, FailureListener target){
        super();
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    /**
     * Forwards the failure to target through the same TaskImpl cast as onCanceled.
     */
    @Override
    public void onFailure(Exception e){
        ((TaskImpl)this.target).setException(e);
    }

    public ExecutorDispatcher(Executor executor, SuccessListener target){
        super();
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    /**
     * Forwards the value as target's result through the same TaskImpl cast as onCanceled.
     */
    @Override
    public void onSuccess(Object obj){
        ((TaskImpl)this.target).setResult(obj);
    }

    // here the lock field holds the continuation instead of a lock object
    public ExecutorDispatcher(Executor executor, SuccessContinuation continuation, TaskImpl target){
        super();
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.target = target;
    }
}
