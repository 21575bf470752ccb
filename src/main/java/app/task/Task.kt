package app.task

import okhttp3.internal.concurrent.TaskQueue

/**
 * A named unit of work that is run by calling [runOnce].
 */
abstract class Task
constructor(
  /** Human-readable name for the task. */
  val name: String,
) {
  // Always true; no constructor sets it.
  val cancelable: Boolean = true

  /** The queue that this task belongs to. */
  var queue: TaskQueue? = null

  /** The time to next execute this task. */
  var nextExecuteNanos: Long = -1L

  /**
   * Run the task once.
   *
   * Returns the delay until the task should be run again, or -1L if it should not be run again.
   */
  abstract fun runOnce(): Long

  // Final, so logs always show the name.
  final override fun toString(): String = name
}
