package app.work;

/** Takes a task to run later (DispatchRunnable's default branch submits its DispatchAdapter to it). */
public interface TaskSource {
   void submit(Object task);
}
