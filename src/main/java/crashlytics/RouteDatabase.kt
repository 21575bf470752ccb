/*
 * RouteDatabase is a single adapter class whose `kind` tag picks a behaviour and whose untyped
 * `delegate` holds the object that behaviour works on. Each constructor fixes `kind` and builds or
 * stores a matching delegate. Each interface method then casts `delegate` to the type its role
 * expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles are task continuations for crash-report cleanup and settings
 * fetching, stream reading, skipping and encoding, client connection state changes, flow
 * collection, model loader building, and run-length and alignment-pattern search over a BitGrid.
 */
package crashlytics

import analytics.AnalyticsBridge
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import api.ApiDescriptor
import api.Client
import apiclient.AddressBoundaryCallback
import apiclient.ClientState
import apiclient.ConnectingState
import apiclient.OperationHolder
import apiclient.PendingOperation
import bits.BitGrid
import callback.ClickCallback
import channels.ChannelCoroutine
import channels.ChannelScope
import checks.ObjectChecks
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.internal.firebase_auth_api.L1_2
import com.google.zxing.NotFoundException
import common.BreadcrumbTask
import common.CrashHandler
import common.CrashReporter
import common.IoUtils
import common.ReportWithSessionId
import common.SettingsCall
import common.TaskAwaiter
import common.TimeProvider
import common.UncaughtExceptionTask
import concurrent.TaskRunner
import connections.RoutePlannerFactory
import defaults.Defaults
import detector.AlignmentFinder
import detector.AlignmentPattern
import detector.DetectedPoint
import encoding.DataEncoder
import encoding.EncodeOptions
import events.ResultCallback
import flows.CollectBlock
import functions.PairFunction
import functions.ViewModelLambda
import holders.TaskSourceHolder
import http.HttpGetRequest
import loaders.WrappedModelLoader
import model.ChoiceAdapter
import model.LoaderPool
import model.ModelCache
import app.data.image.ModelLoader
import app.data.image.ModelLoaderRegistry
import model.PooledModelLoader
import operators.ZipOperator
import org.json.JSONException
import org.json.JSONObject
import parsers.DefaultSettingsParser
import parsers.SettingsV3Parser
import persistence.ReportStore
import persistence.SessionFileFilter
import pool.ConnectionListener
import pool.ConnectionPoolImpl
import reporting.ReportCoordinator
import settings.SettingsController
import settingsdata.SettingsRequest
import status.ConnectionStatus
import storage.ContextStore
import support.Helpers
import tasks.Continuation
import app.tasks.SuccessContinuation
import tasks.Task
import app.tasks.TaskCompletionSource
import tasks.TaskHandle
import threads.NamedThreadFactory
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RouteDatabase : ClickAction, ResultCallback, FragmentResultListener2, Continuation,
    ViewModelLambda, kotlinx.coroutines.flow.b, kotlinx.coroutines.flow.e_2, ChoiceAdapter, DataEncoder,
    SuccessContinuation, ClickCallback, AddressBoundaryCallback {
    /**
     * Chooses the branch taken in apply, then, g, build and toString, and the default delegate in
     * the single-Int constructor; it is set once per instance.
     */
    @JvmField
    val kind: Int

    /**
     * Every method casts this to its own expected type. It stays mutable because registerHandler
     * replaces it after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves the delegate null, so onEvent does nothing until registerHandler supplies a receiver.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.delegate = null
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int) {
        this.kind = kind
        // Picks a default delegate by kind. For example, kind 24 builds a nested RouteDatabase(19)
        // whose delegate is a ModelCache, and build() then wraps that nested instance. Any kind
        // not listed gets an empty LinkedHashSet.
        this.delegate = when (kind) {
            12 -> Defaults.DEFAULT
            18 -> LoaderPool(7)
            19 -> ModelCache(500L)
            24 -> RouteDatabase(19)
            else -> LinkedHashSet<Any?>()
        }
    }

    constructor(context: Context) {
        this.kind = 14
        this.delegate = ContextStore(context, 2)
    }

    /**
     * Builds a kind 2 connection pool whose route planner receives the four timeouts, both flags
     * and the optional routes unchanged; `routes` may be null.
     */
    constructor(
        readTimeout: Int,
        writeTimeout: Int,
        connectTimeout: Int,
        socketTimeout: Int,
        retryOnFailure: Boolean,
        fastFallback: Boolean,
        routes: RouteDatabase?
    ) {
        this.kind = 2
        val timeUnit: TimeUnit = TimeUnit.MINUTES
        val taskRunner: TaskRunner = TaskRunner.INSTANCE
        this.delegate = ConnectionPoolImpl(
            taskRunner, timeUnit, ConnectionListener.NONE,
            RoutePlannerFactory(
                taskRunner, readTimeout, writeTimeout, connectTimeout, socketTimeout,
                retryOnFailure, fastFallback, routes
            )
        )
    }

    /**
     * Stores a suspend block as a kind 16 instance. g starts it while collecting, awaitClose runs
     * it, and toString prints it.
     */
    constructor(block: suspend ChannelScope.() -> Unit) {
        this.kind = 16
        this.delegate = block
    }

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean each submitted task is
     * handed straight to a free or new thread. Threads idle for 60 seconds end.
     */
    constructor(threadFactory: NamedThreadFactory) {
        this.kind = 10
        this.delegate = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory
        )
    }

    override fun onConnected(bundle: Bundle?) {
    }

    /**
     * Kind 13 spreads a two-element array into the PairFunction. Every other kind wraps the single
     * value in a one-element array for the ZipOperator's zipper, which is itself a RouteDatabase,
     * so the zipper's own kind picks its branch.
     */
    override fun apply(obj: Any?): Any? {
        when (this.kind) {
            13 -> {
                val args = obj as Array<*>
                // For example, [a, b] calls apply(a, b), while [a] or [a, b, c] throws
                // IllegalArgumentException with the actual size.
                if (args.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
                }
                val result: Any? = (this.delegate as PairFunction).apply(args[0], args[1])
                return result
            }

            else -> {
                val zipped: Any? =
                    ((this.delegate as ZipOperator).zipper as RouteDatabase).apply(
                        arrayOf<Any?>(
                            obj
                        )
                    )
                // A null from the zipper is rejected here with the given message, so this branch
                // never returns null.
                ObjectChecks.requireNonNull(zipped, "The zipper returned a null value")
                return zipped
            }
        }
    }

    /**
     * Under the client's lock, replaces its state with a fresh ConnectingState built from the same
     * settings, starts it, and then wakes waiters. The state is assigned before signalAll so that
     * woken threads see the new state, and signalling a Condition requires holding its lock.
     */
    override fun connect() {
        val clientState: ClientState = this.delegate as ClientState
        val lock = clientState.lock
        lock.lock()
        try {
            clientState.state = ConnectingState(
                clientState, clientState.clientSettings, clientState.apiFlags, clientState.availability,
                clientState.clientBuilder, clientState.lock, clientState.context
            )
            clientState.state.begin()
            clientState.condition.signalAll()
        } finally {
            lock.unlock()
        }
    }

    // Big-endian: the first byte read is the high byte.
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Kotlin evaluates the left call first, so bytes 0x01 then 0xFF give (1 shl 8) or 255 =
        // 511.
        return readUInt8().toInt() shl 8 or readUInt8().toInt()
    }

    /**
     * Chooses a continuation by kind; the task passed in is assumed to be complete.
     */
    override fun then(task: Task): Any? {
        when (this.kind) {
            3 -> {
                // Kind 3 ignores the task, runs the stored Callable and lets its exceptions
                // propagate.
                return (this.delegate as Callable<*>).call()
            }

            // Kind 7 returns true after a successful enqueue, having deleted that session's files.
            // It returns false and only logs a warning on failure, without rethrowing the task's
            // exception.
            7 -> {
                val coordinator: ReportCoordinator = this.delegate as ReportCoordinator
                var enqueued = false
                if (task.isSuccessful()) {
                    val report: ReportWithSessionId = task.getResult() as ReportWithSessionId
                    val s = "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId
                    // Log level 3 is Log.DEBUG, so the message is built and written only when
                    // debug logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", s, null as Throwable?)
                    }
                    val reportStore: ReportStore = coordinator.reportStore as ReportStore
                    // Files are matched by session id across the priority, normal and native
                    // report directories. The results of delete() are ignored, so an undeletable
                    // file simply remains.
                    val filter = SessionFileFilter(report.sessionId)
                    val files = ReportStore.combine(
                        ReportStore.listFiles(reportStore.priorityReportsDir, filter),
                        ReportStore.listFiles(reportStore.reportsDir, filter),
                        ReportStore.listFiles(reportStore.nativeReportsDir, filter)
                    )
                    for (file in files) {
                        (file as File).delete()
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                }
                return enqueued
            }

            // Kind 8 copies the outcome into the source with the try variants, so a source that is
            // already complete is left as it is.
            8 -> {
                val source: TaskCompletionSource = this.delegate as TaskCompletionSource
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult())
                } else {
                    source.trySetException(task.getException())
                }
                return null
            }

            else -> {
                // Unlike kind 8, this branch uses the plain setResult and setException on the
                // holder's source.
                val holder: TaskSourceHolder = this.delegate as TaskSourceHolder
                if (task.isSuccessful()) {
                    (holder.source as TaskCompletionSource).setResult(task.getResult())
                } else {
                    (holder.source as TaskCompletionSource).setException(task.getException())
                }
                return null
            }
        }
    }

    @Throws(JSONException::class)
    override fun continueWithTask(obj: Any?): TaskHandle {
        // Fetches settings over HTTP, parses them, and caches the JSON with its expiry. It then
        // records the instance id in shared preferences, publishes the settings, and completes and
        // replaces the pending settings task. Whatever happens, it returns an already-completed
        // task holding null; a failed request only leaves json null, so nothing is updated.
        obj as Void?
        val controller: SettingsController = this.delegate as SettingsController
        val call: SettingsCall = controller.call as SettingsCall
        val settingsTask: AtomicReference<Any?> = controller.settingsTask as AtomicReference<Any?>
        val request: SettingsRequest = controller.request as SettingsRequest
        val url: String = call.url
        var fileWriter: FileWriter? = null
        var json: JSONObject?
        try {
            val queryParams = SettingsCall.queryParams(request)
            val httpRequest = HttpGetRequest(url, queryParams)
            httpRequest.header("User-Agent", "Crashlytics Android SDK/17.4.0")
            httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN")
            // Request-specific headers are added after the two fixed ones.
            SettingsCall.applyHeaders(httpRequest, request)
            val s = "Requesting settings from " + url
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null as Throwable?)
            }
            val s1 = "Settings query params were: " + queryParams
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", s1, null as Throwable?)
            }
            // Only IOException is caught here. A JSONException from this block escapes the method,
            // which declares it.
            json = call.parseResponse(httpRequest.execute())
        } catch (e2: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e2)
            json = null
        }
        if (json != null) {
            val parserHolder: RouteDatabase = controller.parser as RouteDatabase
            // A settings_version of 3 selects SettingsV3Parser and any other value selects
            // DefaultSettingsParser; for example, 2 uses the default. A missing key makes getInt
            // throw JSONException.
            val settings =
                (if (json.getInt("settings_version") != 3) DefaultSettingsParser() else SettingsV3Parser())
                    .parse(parserHolder.delegate as TimeProvider, json)
            val cacheStore: ContextStore = controller.cacheStore as ContextStore
            val expiresAt: Long = settings.expiresAt
            val appSettings = settings.appSettings
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null as Throwable?)
            }
            try {
                // The computed expiry is written into the same JSON object before caching, so the
                // cache file carries it.
                json.put("expires_at", expiresAt)
                fileWriter = FileWriter(cacheStore.settingsFile())
                fileWriter.write(json.toString())
                fileWriter.flush()
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e3)
            } finally {
                // Runs after both success and failure. fileWriter is still null if the FileWriter
                // constructor threw.
                IoUtils.closeOrLog(fileWriter, "Failed to close settings writer.")
            }
            SettingsController.logSettings(json, "Loaded settings: ")
            val instanceId: String? = request.instanceId
            // Mode 0 is Context.MODE_PRIVATE; apply() writes the preference asynchronously.
            val editorEdit: SharedPreferences.Editor = (controller.context as Context).getSharedPreferences(
                "com.google.firebase.crashlytics",
                0
            ).edit()
            editorEdit.putString("existing_instance_identifier", instanceId)
            editorEdit.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            (settingsTask.get() as TaskCompletionSource).trySetResult(appSettings)
            // The old source is completed first so current waiters are released. A new,
            // already-completed source then replaces it so later readers of settingsTask get these
            // settings at once.
            val source = TaskCompletionSource()
            source.trySetResult(appSettings)
            settingsTask.set(source)
        }
        // Returned on both paths, so callers cannot tell from the task whether the fetch
        // succeeded.
        return Helpers.forResult(null as Void?)
    }

    /**
     * Kind 16 runs a CollectBlock for this instance undispatched within the caller's continuation.
     * Every other kind forwards the collector to the wrapped flow.
     */
    override fun g(collector: kotlinx.coroutines.flow.c_2, continuation: kotlin.coroutines.Continuation<*>): Any? {
        when (this.kind) {
            16 -> {
                val block = CollectBlock(collector, this, null)
                val scope = kotlinx.coroutines.internal.q(continuation, continuation.context)
                val result: Any? = Helpers.startUndispatched(scope, scope, block)
                // COROUTINE_SUSPENDED must be passed back so the caller resumes later; any other
                // result means the block finished synchronously.
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            else -> {
                return (this.delegate as kotlinx.coroutines.flow.g_2).g(collector, continuation)
            }
        }
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read gives 0..255 or -1. End of stream becomes EndOfFileException instead of
        // a sentinel; for example, byte 0xFF is returned as 255.
        val read: Int = (this.delegate as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * The stored handler is what onEvent reads; passing null makes later events be ignored.
     */
    override fun registerHandler(handler: RouteDatabase?) {
        this.delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null as Throwable?
            )
        }
    }

    /**
     * Disconnects every client in the map, then resets the client's scopes to an empty set.
     */
    override fun begin() {
        val clientState: ClientState = this.delegate as ClientState
        for (client in clientState.clients.values) {
            (client as Client).disconnect()
        }
        clientState.client.scopes = Collections.emptySet<Any?>()
    }

    /**
     * Kind 18 pools loaders from its LoaderPool. Every other kind wraps the delegate, which must
     * itself be a RouteDatabase, such as the nested kind 19 instance built for kind 24.
     */
    override fun build(registry: ModelLoaderRegistry): ModelLoader {
        if (this.kind != 18) {
            return WrappedModelLoader(this.delegate as RouteDatabase)
        }
        return PooledModelLoader(this.delegate as LoaderPool, 1)
    }

    override fun onConnectionFailed(status: ConnectionStatus, api: ApiDescriptor, optional: Boolean) {
    }

    override fun disconnect(): Boolean {
        return true
    }

    /**
     * Forwards the bundle to the analytics bridge under fixed origin and event-name strings.
     */
    override fun logEvent(bundle: Bundle?) {
        (this.delegate as AnalyticsBridge).logEvent("clx", "_ae", bundle)
    }

    /**
     * Turns an analytics event into a breadcrumb submitted to the crash handler's worker, stamped
     * with milliseconds since the reporter started. For example, startTime 1000 and a current time
     * of 4500 give 3500. If serialization fails, the event is logged and dropped.
     */
    override fun onEvent(str: String?, bundle: Bundle?) {
        val receiver: RouteDatabase? = this.delegate as RouteDatabase?
        if (receiver != null) {
            try {
                val serializedBreadcrumb = "\$A\$:" + serializeEvent(str, bundle)
                val reporter: CrashReporter = receiver.delegate as CrashReporter
                val elapsedMillis: Long = System.currentTimeMillis() - reporter.startTime
                val handler: CrashHandler = reporter.handler
                handler.worker.submit(BreadcrumbTask(handler, elapsedMillis, serializedBreadcrumb))
            } catch (e2: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null as Throwable?
                )
            }
        }
    }

    /**
     * Copies the whole stream into the file using the array obtained from the delegate. It returns
     * true only if the copy and the close both succeed; an IOException is logged at debug level
     * and gives false.
     */
    override fun encode(obj: Any?, file: File, options: EncodeOptions): Boolean {
        val inputStream: InputStream = obj as InputStream
        val bufferPool: L1_2 = this.delegate as L1_2
        val buffer: ByteArray = bufferPool.e(ByteArray::class.java, 65536) as ByteArray
        var success: Boolean = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                // Only the first `read` bytes are written, because the rest of the 64 KiB buffer
                // may hold data from an earlier pass.
                val read: Int = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed close count as failure; the finally block
            // closes again and ignores any error there.
            outputStream.close()
            success = true
        } catch (e2: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e3: IOException) {
                }
            }
            // The array goes back through the delegate's i whatever the outcome.
            bufferPool.i(buffer)
        }
        return success
    }

    /**
     * Measures the run through each point along the line to the other point in both directions. A
     * NaN measurement is dropped: for example, 70 and NaN give 70 / 7 = 10, and 70 and 70 give 140
     * / 14 = 10. If both are NaN, the result is NaN.
     */
    fun averageRunLength(from: DetectedPoint, to: DetectedPoint): Float {
        val fromX = from.x.toInt()
        val fromY = from.y.toInt()
        val toX = to.x.toInt()
        val toY = to.y.toInt()
        val width = measureRunBothWays(fromX, fromY, toX, toY)
        val width2 = measureRunBothWays(to.x.toInt(), toY, from.x.toInt(), fromY)
        if (width.isNaN()) {
            return width2 / 7.0f
        }
        return if (width2.isNaN()) {
            width / 7.0f
        } else (width + width2) / 14.0f
    }

    /**
     * Runs the stored block against the scope, then throws IllegalStateException if the scope's
     * channel reports a null closeToken().
     */
    suspend fun awaitClose(scope: ChannelScope) {
        (this.delegate as suspend ChannelScope.() -> Unit).invoke(scope)
        if ((scope as ChannelCoroutine).channel.closeToken() == null) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    /**
     * Searches a window around the estimate, reaching allowance × moduleSize on each side and
     * clipped to the grid. Rows are scanned outward from the middle, each triple of runs is
     * offered to the finder, and the method falls back to its first possible center.
     */
    @Throws(NotFoundException::class)
    fun detectBarcodeRegion(moduleSize: Float, allowance: Float, estimatedX: Int, estimatedY: Int): AlignmentPattern {
        // For example, moduleSize 4 and allowance 5 give reach 20. With estimatedX 10 on a
        // 100-wide grid, left is 0 and the width is 30. That passes because it is not below the
        // 12-pixel minimum of three module sizes.
        val reach: Int = (allowance * moduleSize).toInt()
        val left: Int = Math.max(0, estimatedX - reach)
        val grid: BitGrid = this.delegate as BitGrid
        val regionWidth: Int = Math.min(grid.width - 1, estimatedX + reach) - left
        val minSize: Float = 3.0f * moduleSize
        if (regionWidth < minSize) {
            throw NotFoundException.c
        }
        val top: Int = Math.max(0, estimatedY - reach)
        val regionHeight: Int = Math.min(grid.height - 1, estimatedY + reach) - top
        if (regionHeight < minSize) {
            throw NotFoundException.c
        }
        val searchGrid: BitGrid = this.delegate as BitGrid
        val finder = AlignmentFinder(searchGrid, left, top, regionWidth, regionHeight, moduleSize)
        val startX: Int = finder.startX
        val maxX: Int = finder.width + startX
        val height: Int = finder.height
        val middleY: Int = height / 2 + finder.startY
        val stateCount = IntArray(3)
        for (row in 0 until height) {
            // Search rows outward from the middle: 0, +1, -1, +2, -2, ...
            val y: Int = (if ((row and 1) == 0) (row + 1) / 2 else -((row + 1) / 2)) + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x: Int = startX
            // Leading unset pixels are skipped so counting starts on a set pixel.
            while (x < maxX && !searchGrid.get(x, y)) {
                x++
            }
            var currentState: Int = 0
            // Transitions: a set pixel in state 0 moves to state 1, an unset pixel in state 1
            // moves to state 2, and other unset pixels extend the current count. For example, set,
            // set, unset, unset, set reaches the check with counts [0, 2, 2].
            while (x < maxX) {
                if (searchGrid.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        if (finder.matchesPattern(stateCount)) {
                            val confirmed: AlignmentPattern? = finder.handlePossibleCenter(y, x, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // After a check, the last count slides into slot 0 and the current set
                        // pixel starts slot 1. Overlapping triples are therefore tested without
                        // rescanning.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    if (currentState == 1) {
                        currentState++
                    }
                    stateCount[currentState]++
                }
                x++
            }
            // A triple still open at the row's end is tested too, using maxX as its end column.
            if (finder.matchesPattern(stateCount)) {
                val confirmed: AlignmentPattern? = finder.handlePossibleCenter(y, maxX, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }
        // With no confirmed center, the first stored candidate is returned; an empty list throws
        // NotFoundException.
        val candidates = finder.possibleCenters
        if (candidates.isEmpty()) {
            throw NotFoundException.c
        }
        return candidates[0] as AlignmentPattern
    }

    @Throws(IOException::class)
    override fun skip(j: Long): Long {
        val inputStream: InputStream = this.delegate as InputStream
        if (j <= 0) {
            return 0
        }
        var remaining: Long = j
        while (remaining > 0) {
            var skipped: Long = inputStream.skip(remaining)
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return j - remaining
    }

    /**
     * True only when an operation exists and reports itself pending.
     */
    fun hasPendingTask(): Boolean {
        val operation: PendingOperation? = (this.delegate as OperationHolder).operation
        return operation != null && operation.isPending()
    }

    override fun toString(): String {
        // Only kind 16 gets a custom form, made of the stored block and the describeCapacity text.
        return if (this.kind == 16) "block[" + this.delegate + "] -> " + this.describeCapacity() else super.toString()
    }

    /**
     * Synchronizing on the handler processes concurrent crashing threads one at a time. The
     * calling thread blocks until the submitted task finishes, and a failure is logged, not
     * rethrown.
     */
    fun handleUncaughtException(
        settingsProvider: SettingsController,
        thread: Thread,
        th: Throwable
    ) {
        val handler: CrashHandler = this.delegate as CrashHandler
        synchronized(handler) {
            val s = "Handling uncaught exception \"" + th + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null as Throwable?)
            }
            val date = Date()
            val task: TaskHandle =
                handler.worker.submitTask(UncaughtExceptionTask(handler, date, th, thread, settingsProvider))
            try {
                TaskAwaiter.await(task)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    // Walks a Bresenham line from (fromX, fromY) towards (toX, toY) and returns the length of the
    // black-white-black run it crosses, or NaN if the line ends before the run is complete.
    fun measureRunLength(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // A line steeper than 45° has its axes swapped so the loop steps along the longer axis.
        // realX and realY swap back before the grid is read.
        val steep: Boolean = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startX: Int
        val startY: Int
        val endX: Int
        val endY: Int
        if (steep) {
            startX = fromY
            startY = fromX
            endX = toY
            endY = toX
        } else {
            startX = fromX
            startY = fromY
            endX = toX
            endY = toY
        }
        val dx: Int = Math.abs(endX - startX)
        val deltaY: Int = endY - startY
        val dy: Int = Math.abs(deltaY)
        // Standard Bresenham error term. For example, with dx 4 and dy 2, error starts at -2 and y
        // advances on every second x step.
        var error: Int = -dx / 2
        val xStep: Int = if (startX < endX) 1 else -1
        val yStep: Int = if (startY < endY) 1 else -1
        // One past the end point, so the end pixel itself is visited.
        val xLimit: Int = endX + xStep
        var x: Int = startX
        var y: Int = startY
        var state: Int = 0
        while (x != xLimit) {
            val realX: Int = if (steep) y else x
            val realY: Int = if (steep) x else y
            // State 0 advances at the first unset pixel and state 1 at the next set pixel. In
            // state 2, the next unset pixel ends the walk and returns the Euclidean distance from
            // the start.
            if ((state == 1) == (this.delegate as BitGrid).get(realX, realY)) {
                if (state == 2) {
                    return Math.sqrt(((y - startY) * (y - startY) + (x - startX) * (x - startX)).toDouble()).toFloat()
                }
                state++
            }
            error += dy
            if (error > 0) {
                // Stops early once y has already reached endY and would need to step beyond it.
                if (y == endY) {
                    break
                }
                y += yStep
                error -= dx
            }
            x += xStep
        }
        // Ending in state 2 measures to one past the end point; for example, deltaY 3 and a span
        // of 4 give 5. Any other state yields NaN.
        return if (state == 2) Math.sqrt((deltaY * deltaY + (xLimit - startX) * (xLimit - startX)).toDouble())
            .toFloat() else Float.NaN
    }

    // Measures the run towards (toX, toY) and in the mirrored direction, clipped to the grid.
    fun measureRunBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        // Mirrors the target through the start point and clips the mirror to the grid by scaling.
        // For example, from (10,10) to (30,20) mirrors to x = -10, so scaleX is 0.5 and x is
        // clipped to 0. projectedY is then 10 - 10 × 0.5 = 5, which lies inside the grid.
        val grid: BitGrid = this.delegate as BitGrid
        val forward: Float = measureRunLength(fromX, fromY, toX, toY)
        var otherToX: Int = fromX - (toX - fromX)
        var otherToY: Int = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val gridWidth: Int = grid.width
            if (otherToX >= gridWidth) {
                scaleX = (gridWidth - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = gridWidth - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYFloat: Float = fromY.toFloat()
        val projectedY: Int = (fromYFloat - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        // When the projection falls above row 0, otherToY stays 0 and the x offset is scaled down
        // instead.
        if (projectedY < 0) {
            scaleY = fromYFloat / (fromY - projectedY)
        } else {
            val gridHeight: Int = grid.height
            if (projectedY >= gridHeight) {
                scaleY = (gridHeight - 1 - fromY).toFloat() / (projectedY - fromY)
                otherToY = gridHeight - 1
            } else {
                otherToY = projectedY
                scaleY = 1.0f
            }
        }
        // The mirrored x offset is scaled by scaleY. The result is the sum of both measurements
        // minus 1.0, and is NaN if either is NaN.
        return measureRunLength(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + forward - 1.0f
    }

    /**
     * Always yields the simple class name with a fixed capacity entry, such as
     * RouteDatabase[capacity=-2].
     */
    fun describeCapacity(): String {
        val arrayList: MutableList<String> = ArrayList<String>(4)
        arrayList.add("capacity=-2")
        val sb: StringBuilder = StringBuilder()
        sb.append(this.javaClass.simpleName)
        sb.append('[')
        sb.append(arrayList.joinToString(", "))
        sb.append(']')
        return sb.toString()
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String?, bundle: Bundle?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle!!.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
