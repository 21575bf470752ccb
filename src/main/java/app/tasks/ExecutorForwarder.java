/*
 * Pairs a Continuation with a TaskImpl and, for every completed task, posts a ResultRunnable on
 * the executor that carries this forwarder and the finished task, using variant 13 for kind 0 and
 * 14 for any other kind. As a listener it passes outcomes into its own task: a value through
 * setResult, a failure through setException and cancellation through setCanceled.
 */
package app.tasks;

import app.runnables.ResultRunnable;

import java.util.concurrent.Executor;

public final class ExecutorForwarder implements CompletionNotifier, SuccessListener, FailureListener, CancelListener{
    public final int kind;
    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl task;

    public ExecutorForwarder(Executor executor, Continuation continuation, TaskImpl task, int kind){
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void notifyComplete(Task task){
        switch(kind){
            case 0: this.executor.execute(new ResultRunnable(13, this, task)); return;
            // Every kind other than 0 takes this branch.
            default: this.executor.execute(new ResultRunnable(14, this, task));
        }
    }

    @Override
    public void onCanceled(){
        this.task.setCanceled();
    }

    @Override
    public void onFailure(Exception e){
        this.task.setException(e);
    }

    @Override
    public void onSuccess(Object obj){
        this.task.setResult(obj);
    }
}
