/*
 * Puts several unrelated interface implementations, along with two static subsystems, into one
 * class. The socket factory recognises sockets by a class-name prefix and builds a
 * ConscryptSocketAdapter around the OpenSSLSocketImpl class found in the socket's hierarchy.
 * create returns a new SHA-256 digest holder, and parse turns a settings JSON object into
 * ParsedSettings with an expiry time. The companion has a binary search over a sorted
 * newline-separated label list, plus a timeout queue. In that queue, scheduleTimeout inserts nodes
 * into a deadline-ordered linked list behind a sentinel head, and awaitTimeout removes expired
 * nodes from it. Both queue methods work on the shared TimeoutNode.head and condition without
 * taking a lock themselves, so callers must hold whatever guards them.
 */
package net.welvavan

import bytes.ByteString
import bytes.TimeoutNode
import clock.TimeProvider
import creation.ObjectCreator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import org.json.JSONException
import org.json.JSONObject
import pools.HashFactory
import settings.CacheSettings
import settings.FeatureSettings
import settings.ParsedSettings
import shared.LoadedResult
import shared.WatchdogThread
import sockets.ConscryptSocketAdapter
import sockets.SocketAdapter
import sockets.SocketAdapterFactory
import json.JsonParser

class FragmentCompanion : HashFactory, JsonParser, SocketAdapterFactory, ObjectCreator {

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The test looks only at the class-name prefix, so a class in another package never
        // matches, even if it extends a matching one.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    @Throws(NoSuchMethodException::class)
    override fun createSocketAdapter(socket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = socket.javaClass
        var possibleClass: Class<*> = socketClass
        // Walk up the hierarchy until the OpenSSL implementation class is found.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            // Object's superclass is null, so a hierarchy that has no OpenSSLSocketImpl ends in
            // AssertionError rather than looping forever.
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return ConscryptSocketAdapter(possibleClass)
    }

    override fun create(): Any {
        try {
            // Each call returns a new digest inside its own holder; every Java platform must
            // support SHA-256, so the catch is not expected to run.
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    @Throws(JSONException::class)
    override fun parse(timeProvider: TimeProvider, json: JSONObject): ParsedSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        // getJSONObject and getString throw JSONException if a key is missing, so "fabric", "app",
        // "status", "bundle_id" and "org_id" are all required, even where their values are not
        // used.
        val fabric = json.getJSONObject("fabric")
        val app = json.getJSONObject("app")
        val isNew = "new" == app.getString("status")
        fabric.getString("bundle_id")
        fabric.getString("org_id")
        if (!isNew) {
            Locale.US
        }
        Locale.US
        app.optBoolean("update_required", false)
        app.optInt("report_upload_variant", 0)
        app.optInt("native_report_upload_variant", 0)
        val cacheSettings = CacheSettings()
        val result = LoadedResult(8, 12)
        // The "features" object is required, and collect_reports defaults to true when it is
        // absent.
        val collectReports = json.getJSONObject("features").optBoolean("collect_reports", true)
        val features = FeatureSettings(collectReports)
        // An explicit expires_at is taken as it is; if it is absent, the expiry is computed from
        // the current time plus the cache duration.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return ParsedSettings(expiresAt, cacheSettings, result, features)
    }

    companion object {

        /**
         * Searches the newline-separated, sorted [labels] for the line that equals the
         * [searchLabels] joined with dots, starting at [labelIndex].
         */
        @JvmStatic
        fun binarySearch(labels: ByteString, searchLabels: Array<ByteString>, labelIndex: Int): String? {
            // low and high are byte offsets into labels, not line numbers; the range [low, high)
            // narrows until one line matches or the range is empty.
            var low = 0
            var high = labels.size
            while (low < high) {
                // Back up to the start of the line that holds the midpoint.
                var mid = (low + high) / 2
                // Stops at the preceding newline, or at -1 for the first line, so start is always
                // the first byte of a line.
                while (mid > -1 && labels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var end = 1
                // The forward scan has no bound check, so labels must end with '\n'; end starts at
                // 1, so every line is assumed to be at least one byte long.
                while (labels[start + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val lineLength = lineEnd - start

                // Compares the search labels joined by dots, byte by byte, against the line;
                // searching ["b","c"] from index 0 compares "b.c".
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compareResult: Int
                while (true) {
                    val searchByte: Int
                    if (expectDot) {
                        searchByte = '.'.code
                        expectDot = false
                    } else {
                        // The bytes are compared as unsigned values, which matches the byte-order
                        // sort of the list.
                        searchByte = searchLabels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compareResult = searchByte - (labels[start + lineByte].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (searchLabels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == searchLabels.size - 1) {
                        break
                    }
                    // labelByte is set to -1 so that the increment after the dot comparison brings
                    // it back to 0 for the new label.
                    currentLabel++
                    labelByte = -1
                    expectDot = true
                }

                // A positive result means the search text sorts after this line, so the search
                // moves past lineEnd; a negative one falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    val lineRemaining = lineLength - lineByte
                    var labelsRemaining = searchLabels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until searchLabels.size) {
                        labelsRemaining += searchLabels[i].size
                    }
                    // A common prefix is settled by the bytes left on each side; searching "b.c"
                    // against the line "b" leaves 1 label byte against 0 line bytes, so the search
                    // moves later, and an exact "b.c" leaves 0 and 0 and returns.
                    if (labelsRemaining >= lineRemaining) {
                        if (labelsRemaining <= lineRemaining) {
                            return labels.substring(start, lineLength + start).string(Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // mid is the newline just before this line (or -1), so the current line is dropped
                // from the range.
                high = mid
            }
            return null
        }

        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The sentinel head and a daemon watchdog thread are created only on the first call;
            // the daemon flag means the thread does not keep the JVM alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                val thread: Thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // When both are given, the earlier one wins: with now=100, a timeout of 50 and a
                // deadline of 120, timeoutAt = min(50, 20) + 100 = 120.
                node.timeoutAt = Math.min(timeoutNanos, node.currentDeadline() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    // A call with neither a timeout nor a deadline is rejected.
                    throw AssertionError()
                }
                node.timeoutAt = node.currentDeadline()
            }

            // Insert the node into the queue, ordered by time left until it times out.
            val remainingNanos = node.timeoutAt - now
            var prev = TimeoutNode.head!!
            var next: TimeoutNode?
            while (true) {
                next = prev.next
                // Compares time remaining instead of absolute nanoTime values, which is the
                // standard way to order nanoTime values; the strict < places the new node after
                // others with the same remaining time.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            // The watchdog needs waking only when the new node becomes first, because only then
            // does its current wait become too long.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // head must already exist, which scheduleTimeout ensures.
            val node = TimeoutNode.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                if (TimeoutNode.head!!.next == null &&
                    System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS
                ) {
                    // Returning head itself tells the caller that the queue stayed empty for the
                    // whole idle period, which is different from null.
                    return TimeoutNode.head
                }
                return null
            }

            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                // Returns null after waiting, because the list may have changed while waiting, so
                // the caller is expected to check again.
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // Unlinks the expired first node and sets its state to 2 before returning it.
            TimeoutNode.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }
    }
}
