/*
 * Wraps either a plain function or a connection-pool cleanup pass as a Task whose runOnce returns
 * the delay until it should run again. The cleanup pass scans every pool connection under that
 * connection's lock, counting in-use and idle ones and tracking the longest-idle connection and
 * the oldest one idle past the keep-alive window. It then evicts at most one connection, closing
 * its socket and cancelling the pool's cleanup queue if the pool becomes empty, or else works out
 * how long to wait before the next pass.
 */
package app.task

import connection.Connection
import connection.ConnectionPool
import util.ProxyUtils

class RunnableTask : Task {
  /** 0 invokes [block] as a function; 1 cleans up the connection pool held in [block]. */
  val kind: Int
  val block: Any

  constructor(pool: ConnectionPool, name: String) : super(name) {
    kind = 1
    block = pool
  }

  constructor(name: String, block: () -> Unit) : super(name) {
    kind = 0
    this.block = block
  }

  override fun runOnce(): Long {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        (block as () -> Unit)()
        // Per the Task contract, -1 means the function runs once and is not rescheduled.
        return -1L
      }
      else -> {
        val pool = block as ConnectionPool
        val now = System.nanoTime()
        val addressStates = pool.addressStates
        // No address state is expected to exist for any connection.
        val stateIterator = addressStates.values.iterator()
        if (stateIterator.hasNext()) {
          stateIterator.next()
          throw ClassCastException()
        }
        for (connection in pool.connections) {
          if (addressStates[connection.route.address] != null) {
            throw ClassCastException()
          }
        }
        // A connection counts as expired when its idleAtNanos is below this threshold, i.e. it has
        // been idle for at least keepAliveNanos. For example, with now=10_000 and keepAlive=3_000
        // the threshold is 7_001, so idleAt=7_000 qualifies. The threshold then drops to each
        // older idleAt found, so the oldest expired connection wins.
        var earliestOldIdleAtNs = now - pool.keepAliveNanos + 1L
        var idleCount = 0
        var earliestEvictableIdleAtNs = Long.MAX_VALUE
        var earliestOldConnection: Connection? = null
        var earliestEvictableConnection: Connection? = null
        var inUseCount = 0
        for (connection in pool.connections) {
          synchronized(connection) {
            // A connection with active calls is only counted and is never an eviction candidate.
            if (pool.activeCallCount(connection, now) > 0) {
              inUseCount++
            } else {
              val idleAtNs = connection.idleAtNanos
              if (idleAtNs < earliestOldIdleAtNs) {
                earliestOldIdleAtNs = idleAtNs
                earliestOldConnection = connection
              }
              if (addressStates[connection.route.address] != null) {
                throw ClassCastException()
              }
              idleCount++
              if (idleAtNs < earliestEvictableIdleAtNs) {
                earliestEvictableIdleAtNs = idleAtNs
                earliestEvictableConnection = connection
              }
            }
          }
        }
        var delay = -1L
        // No connection has outlived keep-alive, so one is evicted only when more than five are
        // idle, choosing the longest-idle one.
        if (earliestOldConnection == null) {
          // Too many idle connections: evict the one idle the longest.
          if (idleCount > 5) {
            earliestOldIdleAtNs = earliestEvictableIdleAtNs
            earliestOldConnection = earliestEvictableConnection
          } else {
            earliestOldIdleAtNs = -1L
            earliestOldConnection = null
          }
        }
        val toEvict = earliestOldConnection
        if (toEvict != null) {
          run evict@{
            synchronized(toEvict) {
              if (toEvict.calls.isNotEmpty()) return@evict
              // Rechecked under the lock because a call may have attached, or the idle time
              // changed, since the scan; in that case nothing is evicted, but the delay is still 0
              // so the scan reruns at once.
              if (toEvict.idleAtNanos != earliestOldIdleAtNs) return@evict
              // Marked unusable before removal so no new exchange can start on it.
              toEvict.noNewExchanges = true
              pool.connections.remove(toEvict)
            }
            if (addressStates[toEvict.route.address] != null) {
              throw ClassCastException()
            }
            // The socket is closed outside the connection's lock.
            ProxyUtils.closeQuietly(toEvict.socket)
            if (pool.connections.isEmpty()) {
              val cleanupQueue = pool.cleanupQueue
              // Once the pool has no connections, pending cleanup work is cancelled, and the
              // coordinator is kicked only if cancelAll reports that something was cancelled.
              synchronized(cleanupQueue.runner) {
                if (cleanupQueue.cancelAll()) {
                  cleanupQueue.runner.kickCoordinator(cleanupQueue)
                }
              }
            }
          }
          // Zero asks for an immediate rerun, since more connections may be evictable.
          delay = 0L
        } else if (earliestEvictableConnection != null) {
          // The next idle connection expires at idleAt + keepAlive; for example idleAt=8_000,
          // keepAlive=3_000 and now=10_000 give a delay of 1_000.
          delay = earliestEvictableIdleAtNs + pool.keepAliveNanos - now
        } else if (inUseCount > 0) {
          // Every connection is in use, so none can expire sooner than a full keep-alive period.
          delay = pool.keepAliveNanos
        }
        // Stays -1 when the pool has no connections, which stops the cleanup task.
        return delay
      }
    }
  }
}
