/*
 * Counts down a CountDownLatch by one from any task callback, whether success, failure,
 * cancellation, completion or continuation, so a thread waiting on the latch wakes when a task
 * reports back. The latch is either passed in or, through the kind-only constructor, created with
 * a count of one. kind selects between branches in onComplete and the second constructor, but each
 * branch does the same thing.
 */
package app.tasks;

import app.execution.ExecutorHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class CountDownListener implements SuccessListener, FailureListener, CancelListener, Continuation, CompleteListener{
    public final int kind;
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latch, int kind){
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public final Object continueWith(Task task){
        ExecutorService executorService = ExecutorHolder.EXECUTOR;
        this.latch.countDown();
        return null;
    }

    @Override
    public void onCanceled(){
        this.latch.countDown();
    }

    @Override
    public void onFailure(Exception e){
        this.latch.countDown();
    }

    @Override
    public final void onComplete(Task task){
        switch(kind){
            case 2: this.latch.countDown(); return;
            default: this.latch.countDown(); return;
        }
    }

    @Override
    public void onSuccess(Object obj){
        this.latch.countDown();
    }

    /**
     * With a count of one, the first callback releases waiters, and further countDown calls leave
     * the count at zero.
     */
    public CountDownListener(int kind){
        this.kind = kind;
        switch(kind){
            case 4: {
                this.latch = new CountDownLatch(1);} return;
            default: {
                this.latch = new CountDownLatch(1);} return;
        }
    }
}
