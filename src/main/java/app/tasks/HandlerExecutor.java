/*
 * Adapts three kinds of dispatch target to the Executor interface, and the mode fixed at
 * construction picks how execute hands off each task. Modes 0, 3 and any other value post to a
 * LooperHandler. Mode 1 wraps the task and forwards it to another Executor. Mode 2 runs the task
 * inline on a BackgroundLooper's own thread and posts it from any other thread.
 */
package app.tasks;

import android.os.Looper;

import handlers.LooperHandler;
import runnables.RunnableWrapper;
import threading.BackgroundLooper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Object handler;
    public final int mode;

    /**
     * The handler's type must match mode: a LooperHandler for 0 or unknown values, an Executor for
     * 1, a BackgroundLooper for 2. Otherwise the cast in execute throws ClassCastException on the
     * first task.
     */
    public HandlerExecutor(Object handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable task) {
        switch (mode) {
            case 0:
                ((LooperHandler)this.handler).post(task);
                break;
            case 1:
                ((Executor)this.handler).execute(new RunnableWrapper(task, 0));
                break;
            case 2:
                // run directly when already on the looper's thread
                BackgroundLooper looper = (BackgroundLooper)this.handler;
                // Running inline on the looper's own thread avoids a round trip through the queue,
                // so such a task finishes before execute returns.
                if (Thread.currentThread() == looper.thread) {
                    task.run();
                } else {
                    looper.handler.post(task);
                }
                break;
            default:
                ((LooperHandler)this.handler).post(task);
                break;
        }
    }

    // Posts to the main looper
    public HandlerExecutor() {
        this.mode = 0;
        LooperHandler mainHandler = new LooperHandler(Looper.getMainLooper(), 0);
        this.handler = mainHandler;
        Looper.getMainLooper();
    }

    // Posts to the given looper
    public HandlerExecutor(Looper looper) {
        this.mode = 3;
        this.handler = new LooperHandler(looper);
    }

}
