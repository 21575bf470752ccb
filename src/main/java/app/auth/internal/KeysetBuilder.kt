/*
 * Holds four untyped slots (primary, secondary, tertiary, quaternary), and each constructor and
 * method gives them a different meaning. The same class serves as a call dispatcher with running
 * and waiting deques, a tracker of cached resource references, four registries of parsers and
 * serializers, and builders for report execution, operating-system and MAC parameter values. It
 * also implements the B4_2 callbacks and builds the headers for outgoing HTTP requests. Bundles
 * persist to preferences, callables chain on a shared task tail, and keyset primitives are
 * collected under their output prefixes. A method only works on an instance whose constructor or
 * earlier calls put the types it expects into the slots; any other instance fails with a
 * ClassCastException or NullPointerException at the first cast.
 */
package app.auth.internal

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.UserManagerCompat
import appcore.CoreApp
import authstatus.StatusMapper
import callables.CallableContinuation
import calls.QueuedCall
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.A3_2
import com.google.android.gms.internal.firebase_auth_api.B4_2
import com.google.android.gms.internal.firebase_auth_api.C0_2
import com.google.android.gms.internal.firebase_auth_api.F1_2
import com.google.android.gms.internal.firebase_auth_api.H0_2
import com.google.android.gms.internal.firebase_auth_api.I1_2
import com.google.android.gms.internal.firebase_auth_api.J1_2
import com.google.android.gms.internal.firebase_auth_api.K1
import com.google.android.gms.internal.firebase_auth_api.K4_2
import com.google.android.gms.internal.firebase_auth_api.L0_2
import com.google.android.gms.internal.firebase_auth_api.L1_2
import com.google.android.gms.internal.firebase_auth_api.M0_2
import com.google.android.gms.internal.firebase_auth_api.M1_2
import com.google.android.gms.internal.firebase_auth_api.N1_2
import com.google.android.gms.internal.firebase_auth_api.N4_2
import com.google.android.gms.internal.firebase_auth_api.O1_2
import com.google.android.gms.internal.firebase_auth_api.P1_2
import com.google.android.gms.internal.firebase_auth_api.V1_2
import com.google.android.gms.internal.firebase_auth_api.X_2
import com.google.android.gms.internal.firebase_auth_api.e1_2
import com.google.android.gms.internal.firebase_auth_api.f_2
import com.google.android.gms.internal.firebase_auth_api.w4_2
import com.google.android.gms.internal.firebase_auth_api.x1_2
import com.google.android.gms.internal.firebase_auth_api.y4_2
import com.google.android.gms.internal.firebase_auth_api.z1_2
import com.google.android.gms.internal.firebase_auth_api.zzhi
import com.google.android.gms.internal.measurement.l0
import com.google.firebase.auth.FirebaseAuth
import continuations.IgnoreResultContinuation
import engine.CachedResource
import engine.ResourceEngine
import engine.ResourceReference
import engine.ResourceThreadFactory
import enumutil.IntEnums
import factory.InstanceFactory
import guard.SyncGuard
import heartbeat.HeartbeatController
import heartbeat.HeartbeatHeaderCallable
import heartbeat.HeartbeatSource
import httputil.HttpUtil
import httputil.NamedThreadFactory
import keys.ResourceKey
import measurement.MeasurementService
import measurement.PersistedConfig
import network.EndpointClient
import precondition.Checks
import provider.InstanceProvider
import report.ReportException
import report.ReportExecution
import report.ReportList
import report.ReportOperatingSystem
import report.ReportSignal
import runnables.IndexedRunnable
import scheduling.SchedulerComponent
import store.EventStorage
import taskutil.TaskHelpers
import tasks.WorkTask
import urls.ParsedUrl
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class KeysetBuilder : B4_2, InstanceFactory {
constructor()
/**
 * Stores the four values as given; get() uses this constructor to assemble a new instance from
 * resolved providers.
 */
constructor(first: Any?, second: Any?, third: Any?, fourth: Any?){
    primary = first
    secondary = second
    tertiary = third
    quaternary = fourth
}
/**
 * The four slots are read through casts by every method, so a method's caller must know which role
 * this instance was built for.
 */
@JvmField var primary : Any? = null
@JvmField var secondary : Any? = null
@JvmField var tertiary : Any? = null
@JvmField var quaternary : Any? = null

companion object {
    /**
     * The field is public and mutable; getInstance only fills it when it is null.
     */
    @JvmField var instance: KeysetBuilder? = null

    /**
     * Synchronized on the companion, so concurrent first calls create a single instance; mode 0
     * takes the else branch and sets up only the waiting deque in quaternary.
     */
    @JvmStatic
    @Synchronized
    fun getInstance(): KeysetBuilder {
        if (instance == null) {
            instance = KeysetBuilder(0)
        }
        return instance!!
    }
}

/**
 * Configures the instance for addRequestHeaders: secondary holds the context, quaternary holds the
 * app, and primary holds the client version, e.g. "Android/Fallback/2.1". tertiary stays null
 * until the first request fills it.
 */
constructor(context : Context, app: CoreApp, clientVersion: String){
    Checks.checkNotNull(context)
    secondary = context
    Checks.checkNotNull(app)
    quaternary = app
    primary = "Android/Fallback/".plus(clientVersion)
}

/**
 * Copies each of p1's four maps into a new HashMap, so later registrations here do not change p1's
 * maps; the entries themselves are shared.
 */
constructor(p1 : P1_2){
    primary = HashMap(p1.a)
    secondary = HashMap(p1.b)
    tertiary = HashMap(p1.c)
    quaternary = HashMap(p1.d)
}

// Message, class name and trimmed stack trace of a throwable, chained through its causes
constructor(e: Throwable, trimmer: l0) {
    // Each cause in the chain becomes a nested instance in quaternary, so a chain of three
    // throwables gives three levels, and the innermost has null there.
    primary = e.localizedMessage
    secondary = e.javaClass.name
    tertiary = trimmer.d(e.stackTrace)
    val cause = e.cause
    quaternary = if (cause != null) KeysetBuilder(cause, trimmer) else null
}

/**
 * Mode 4 prepares the four registries for the register methods. Mode 10 prepares dispatcher
 * deques: secondary is the running deque, quaternary the waiting deque and tertiary a third deque.
 * Mode 14 prepares resource tracking. Any other mode sets only the waiting deque.
 */
constructor(mode : Int) {
    when (mode) {
        4 -> {
            primary = HashMap<Any, Any>()
            secondary = HashMap<Any, Any>()
            tertiary = HashMap<Any, Any>()
            quaternary = HashMap<Any, Any>()
        }

        10 -> {
            quaternary = ArrayDeque<QueuedCall>()
            secondary = ArrayDeque<QueuedCall>()
            tertiary = ArrayDeque<QueuedCall>()
        }

        14 -> {
            // The map and the reference queue are assigned before the runnable is submitted, so
            // the background thread never finds them null.
            val executor = Executors.newSingleThreadExecutor(ResourceThreadFactory())
            secondary = HashMap<ResourceKey, ResourceReference>()
            tertiary = ReferenceQueue<Any?>()
            primary = executor
            executor.execute(IndexedRunnable(this, 13))
        }

        else -> {
            primary = null
            secondary = null
            tertiary = null
            quaternary = ArrayDeque<QueuedCall>()
        }
    }
}

/**
 * Registers the reference with the queue in tertiary and files it under its key. A reference that
 * is replaced has its resource nulled and is cleared, so finished() returns early for it and it is
 * not handed back to the engine.
 */
@Synchronized fun enqueue(key: ResourceKey, resource: CachedResource) {
    val reference = ResourceReference(key, resource, tertiary as ReferenceQueue<Any?>)
    val previous = (secondary as HashMap<ResourceKey, ResourceReference>).put(key, reference)
    if (previous != null) {
        previous.resource = null
        previous.clear()
    }
}

/**
 * Collects the names of unset slots in a fixed order, e.g. unset secondary and quaternary give
 * "Missing required properties: exception binaries"; the constructor only runs once all four are
 * present.
 */
fun eventBuilder(): ReportExecution {
    var str = ""
    if (primary == null) {
        str = " threads"
    }
    if (secondary == null) {
        str = "$str exception"
    }
    if (tertiary == null) {
        str = "$str signal"
    }
    if (quaternary == null) {
        str = "$str binaries"
    }
    if(str.isNotEmpty())
        throw IllegalStateException("Missing required properties:$str")
    else return ReportExecution(primary as ReportList, secondary as ReportException, tertiary as ReportSignal, quaternary as ReportList)
}

/**
 * Converts the error text to a Status through StatusMapper and passes it to the C0_2 callback held
 * in tertiary.
 */
override fun c(errorMessage: String) {
    val status: Status = StatusMapper.toStatus(errorMessage)
    (tertiary as C0_2).k(status)
}

/**
 * Builds a CompositeHolder(8) request from the response's id token. Checks.checkNotEmpty rejects
 * an empty token before anything is sent. A null email or password is not set on the request;
 * instead its name, "EMAIL" or "PASSWORD", is added to the list b of the f_2 held in the request's
 * fourth field.
 */
override fun d(response: y4_2) {
    val accountInfo = response as N4_2
    val request = CompositeHolder(8)
    val errors = request.fourth as f_2
    val idToken = accountInfo.b
    Checks.checkNotEmpty(idToken)
    request.first = idToken
    val email = primary as String?
    if (email == null) {
        errors.b.add("EMAIL")
    } else {
        request.second = email
    }
    val password = secondary as String?
    if (password == null) {
        errors.b.add("PASSWORD")
    } else {
        request.third = password
    }
    val api = quaternary as X_2
    val callback = tertiary as C0_2
    val body = H0_2(accountInfo.b, 6)
    val client = api.b as EndpointClient
    // The continuation carries the api, this instance, the callback, the response and the request,
    // so whatever handles the "/getAccountInfo" result has all of them.
    val continuation = CompositeHolder()
    continuation.fifth = api
    continuation.first = this
    continuation.second = callback
    continuation.third = accountInfo
    continuation.fourth = request
    val endpoint: e1_2 = client.urlBuilder as w4_2
    M1_2.p(endpoint.c("/getAccountInfo", client.apiKey as String), body, continuation, K4_2::class.java, endpoint.b as KeysetBuilder)
}

/**
 * The slot order differs from the constructor's: the checks read tertiary, primary, quaternary and
 * secondary, while ReportOperatingSystem receives primary, tertiary, quaternary and secondary;
 * with every slot null the message ends " platform version buildVersion jailbroken".
 */
fun buildOperatingSystem(): ReportOperatingSystem {
    var str = ""
    if (tertiary == null) {
        str = " platform"
    }
    if (primary == null) {
        str = "$str version"
    }
    if (quaternary == null) {
        str = "$str buildVersion"
    }
    if (secondary == null) {
        str = "$str jailbroken"
    }
    if (str.isNotEmpty())
        throw IllegalStateException("Missing required properties:$str")
    return ReportOperatingSystem(primary as String, tertiary as Int, quaternary as String, secondary as Boolean)
}

/**
 * Under the lock, removes the key from the map whether or not the reference is cacheable. It
 * returns early for references that are not cacheable or whose resource is null, such as one
 * replaced in enqueue. Otherwise it wraps the resource in a new CachedResource and reports it to
 * the engine in quaternary after the lock is released.
 */
fun finished(reference: ResourceReference) {
    // The returns inside this inline block leave the whole method and release the monitor on the
    // way out.
    val resource = synchronized(this) {
        (secondary as HashMap<ResourceKey, ResourceReference>).remove(reference.key)
        if (!reference.isCacheable) {
            return
        }
        reference.resource ?: return
    }
    val cached = CachedResource(resource, true, false, reference.key, quaternary as ResourceEngine)
    (quaternary as ResourceEngine).onResourceReleased(reference.key, cached)
}

/**
 * Created lazily under the lock, so only one pool exists. It has no core threads, no thread limit
 * and a SynchronousQueue, so every execute starts or reuses a thread at once, and idle threads end
 * after 60 seconds. The only limits are the counts checked in promoteCalls.
 */
@Synchronized fun getExecutorService(): ExecutorService {
    if (primary == null) {
        primary =
            ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
                SynchronousQueue(), NamedThreadFactory(HttpUtil.clientName + " Dispatcher", false))
    }
    return primary as ExecutorService
}

/**
 * Resolves each slot's provider once per call and returns a new instance; nothing is cached
 * between calls.
 */
override fun get(): Any {
    return KeysetBuilder(
        ((primary as InstanceProvider).get() as Executor),
        ((secondary as InstanceProvider).get() as EventStorage),
        ((tertiary as SchedulerComponent).get() as SchedulerComponent),
        ((quaternary as InstanceProvider).get() as SyncGuard)
    )
}

/**
 * Searches the running deque first and then the waiting deque, returning the first call whose
 * parsed URL host equals the argument exactly, or null when neither deque has one.
 */
fun findCallByHost(host: String): QueuedCall? {
    val iterator = (secondary as ArrayDeque<QueuedCall>).iterator()
    while (iterator.hasNext()) {
        val current = iterator.next()
        if((current.call.request.url as ParsedUrl).host == host)
            return current
    }

    val iterator2 = (quaternary as ArrayDeque<QueuedCall>).iterator()
    while (iterator2.hasNext()) {
        val current = iterator2.next()
        if((current.call.request.url as ParsedUrl).host == host)
            return current
    }
    return null
}

/**
 * The removal happens under the lock, and finishing the same call twice throws AssertionError.
 * promoteCalls runs after the lock is released, so the freed slot can be filled by a waiting call.
 */
fun <T> finishCall(deque: ArrayDeque<T>, call: T) {
    synchronized(this) {
        if(!deque.remove(call))
            throw AssertionError("Call wasn't in-flight!")
    }
    promoteCalls()
}

/**
 * The per-host counter is decremented before the call leaves the running deque, so the
 * promoteCalls that follows already sees the host's freed slot.
 */
fun finishCallAndDecrement(call: QueuedCall) {
    call.callsPerHost.getAndDecrement()
    finishCall(secondary as ArrayDeque<QueuedCall>, call)
}


/**
 * The permission result is cached in tertiary on the first call, and later calls ignore their
 * context. A result of 0 is PackageManager.PERMISSION_GRANTED, and level 3 is Log.DEBUG, so the
 * warning appears only when debug logging is enabled for the tag.
 */
fun hasNetworkStatePermission(context: Context): Boolean {
    if(tertiary == null) {
        tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
    }
    if(!(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging","Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
    }
    return tertiary as Boolean
}

/**
 * Same caching scheme as hasNetworkStatePermission, but for WAKE_LOCK and stored in secondary.
 */
fun hasWakeLockPermission(context: Context): Boolean {
    if (secondary == null)
        secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
    if (!(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", 3))
        Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
    return secondary as Boolean
}

// Moves ready calls from the waiting queue to the running queue and hands them to the executor
fun promoteCalls() {
    val timeZone: TimeZone = HttpUtil.utcZone

    // Promoted calls are collected here so that they are submitted to the executor after the lock
    // is released.
    val list: MutableList<QueuedCall> = ArrayList()
    synchronized(this) {
        val iterator = (quaternary as ArrayDeque<QueuedCall>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // A cap of 64 running calls in total ends the pass. For example, with 63 running and
            // waiting [A (host at 5), B (host at 2), C], A stays, B is promoted to make 64, and
            // the loop stops before C.
            if ((secondary as ArrayDeque<QueuedCall>).size >= 64) {
                break
            } else if (next.callsPerHost.get() < 5) {
                iterator.remove()
                // The counter rises as soon as a call is promoted, so a later call for the same
                // host in this pass sees the new count.
                next.callsPerHost.getAndIncrement()
                list.add(next)
                (secondary as ArrayDeque<QueuedCall>).add(next)
            }
        }
        synchronized(this) {
            (secondary as ArrayDeque<QueuedCall>).size
            (tertiary as ArrayDeque<QueuedCall>).size
        }
    }
    // If the pool is shut down, each promotion is undone: the counter goes back down, the call
    // leaves the running deque, and the call and its callback fail with "executor rejected", with
    // no cause attached.
    if (getExecutorService().isShutdown) {
        for(queuedCall in list) {
            queuedCall.callsPerHost.getAndDecrement()
            synchronized(this) {
                (secondary as ArrayDeque<QueuedCall>).remove(queuedCall)
            }
            val interruptedIOException = InterruptedIOException("executor rejected")
            interruptedIOException.initCause(null)
            queuedCall.call.releaseOnFailure(interruptedIOException)
            queuedCall.responseCallback.onFailure(interruptedIOException)
        }
    } else {
        for (queuedCall in list) {
            val executorService = getExecutorService()
            val call = queuedCall.call
            // success stays false only when execute threw. The finally block then decrements the
            // counter and removes the call through the call's client dispatcher, which also runs
            // promoteCalls again.
            var success = false
            try {
                try {
                    executorService.execute(queuedCall)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val interruptedIOException2 = InterruptedIOException("executor rejected")
                    interruptedIOException2.initCause(e)
                    queuedCall.call.releaseOnFailure(interruptedIOException2)
                    queuedCall.responseCallback.onFailure(interruptedIOException2)
                }
            } finally {
                if (!success) {
                    call.client.dispatcher.finishCallAndDecrement(queuedCall)
                }
            }
        }
    }
}

/**
 * secondary holds the tail of a task chain. Each callable runs on the executor in primary once the
 * current tail completes, and the tail becomes a continuation of the new task through
 * IgnoreResultContinuation. The caller receives the task itself. Locking tertiary makes the read
 * and the replacement of the tail one step, so two submissions cannot attach to the same tail; a
 * null tertiary throws immediately.
 */
fun submitTask(callable: Callable<*>): WorkTask {
    val task: WorkTask
    synchronized(tertiary!!) {
        task = (secondary as WorkTask).continueWith(primary as Executor?, CallableContinuation(callable, 3))
        secondary = task.continueWith(primary as Executor?, IgnoreResultContinuation())
    }
    return task
}

/**
 * Identical to submitTask except that the callable is attached with continueOnSuccess instead of
 * continueWith.
 */
fun submitCallable(callable: Callable<*>): WorkTask {
    val task: WorkTask
    synchronized(tertiary!!) {
        task = (secondary as WorkTask).continueOnSuccess(primary as Executor?, CallableContinuation(callable, 3))
        secondary = task.continueWith(primary as Executor?, IgnoreResultContinuation())
    }
    return task
}

// Restores a bundle persisted as a JSON array of {n, t, v} entries
fun loadBundle(): Bundle? {
    // tertiary caches the result; preferences are read only while the cache is null, using primary
    // as the preference key.
    val config = quaternary as PersistedConfig
    if (tertiary == null) {
        val stored = config.getPreferences().getString(primary as String?, null)
        if (stored != null) {
            try {
                val bundle = Bundle()
                val jSONArray = JSONArray(stored)
                for (index in 0 until jSONArray.length()) {
                    // A bad entry is dropped on its own. For example, [{"n":"a","t":"l","v":"x"}]
                    // logs the NumberFormatException and yields an empty bundle, while
                    // {"n":"a","t":"l","v":"5"} yields the long a=5.
                    try {
                        val jSONObject = jSONArray.getJSONObject(index)
                        val name = jSONObject.getString("n")
                        val type = jSONObject.getString("t")
                        if (type == "s") {
                            bundle.putString(name, jSONObject.getString("v"))
                        } else if (type == "l") {
                            bundle.putLong(name, java.lang.Long.parseLong(jSONObject.getString("v")))
                        } else if (type == "d") {
                            bundle.putDouble(name, java.lang.Double.parseDouble(jSONObject.getString("v")))
                        } else {
                            val logger = (config.service as MeasurementService).logger
                            MeasurementService.checkInitialized(logger)
                            logger.errorLog.logValue(type, "Unrecognized persisted bundle type. Type")
                        }
                    } catch (e: JSONException) {
                        val logger = (config.service as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        logger.errorLog.log("Error reading value from SharedPreferences. Value dropped")
                    } catch (e2: NumberFormatException) {
                        val logger = (config.service as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        logger.errorLog.log("Error reading value from SharedPreferences. Value dropped")
                    }
                }
                tertiary = bundle
            } catch (e3: JSONException) {
                val logger = (config.service as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                logger.errorLog.log("Error loading bundle from SharedPreferences. Values will be lost")
            }
        }
        // Falls back to the default bundle in secondary when nothing usable was stored. If that
        // default is also null, the method returns null and the next call reads preferences again.
        if (tertiary == null) {
            tertiary = secondary as Bundle?
        }
    }
    return tertiary as Bundle?
}

/**
 * Files the parser in the secondary map under N1_2(L1_2, parser.a). The first registration for a
 * key is kept. Registering an equal parser again does nothing, while a parser that is not equal in
 * both directions throws.
 */
@Throws(GeneralSecurityException::class)
fun registerParser(parser: x1_2) {
    val mapKey = N1_2(L1_2::class.java, parser.a)
    val parsers = secondary as HashMap<N1_2, x1_2>
    if (!parsers.containsKey(mapKey)) {
        parsers[mapKey] = parser
        return
    }
    val existing = parsers[mapKey]
    if (existing != parser || parser != existing) {
        throw GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: ".plus(
                mapKey.toString()
            )
        )
    }
}

/**
 * Requires the Context/CoreApp/version constructor. tertiary is filled once with a C0_2 for the
 * app's package, and that object supplies the package and cert header values on every later
 * request.
 */
fun addRequestHeaders(connection: HttpURLConnection) {
    val app = quaternary as CoreApp
    val str = (primary as String?).toString().plus("/FirebaseCore-Android")
    if (tertiary == null) {
        val context = secondary as Context
        tertiary = C0_2(context, context.packageName)
    }
    connection.setRequestProperty("X-Android-Package", (tertiary as C0_2).b_3 as String?)
    connection.setRequestProperty("X-Android-Cert", (tertiary as C0_2).c as String?)
    connection.setRequestProperty("Accept-Language", M1_2.i())
    connection.setRequestProperty("X-Client-Version", str)
    connection.setRequestProperty("X-Firebase-Locale", null as String?)
    // checkNotDeleted runs before the app's options are read for the GMPID header.
    app.checkNotDeleted()
    connection.setRequestProperty("X-Firebase-GMPID", app.options.applicationId)
    val heartbeatSource = FirebaseAuth.getInstance(app).l.get() as HeartbeatSource?
    var heartbeatsHeaderValue: String? = null
    // While the user is locked, the heartbeat value is an empty string and the background executor
    // is not called. If awaiting fails or is interrupted, the error is logged and the header is
    // set with a null value.
    if (heartbeatSource != null) {
        try {
            val controller = heartbeatSource as HeartbeatController
            heartbeatsHeaderValue = TaskHelpers.await(
                if (!UserManagerCompat.isUserUnlocked(controller.context)) TaskHelpers.forResult("")
                else TaskHelpers.call(controller.backgroundExecutor, HeartbeatHeaderCallable(controller, 0))
            ) as String?
        } catch (e: ExecutionException) {
            Log.w("LocalRequestInterceptor", "Unable to get heartbeats: ".plus(e.message))
        } catch (e2: InterruptedException) {
            Log.w("LocalRequestInterceptor", "Unable to get heartbeats: ".plus(e2.message))
        }
    }
    connection.setRequestProperty("X-Firebase-Client", heartbeatsHeaderValue)
}

// Persists string, long and double values of the bundle as a JSON array
fun saveBundle(values: Bundle?) {
    val str = primary as String
    val config = quaternary as PersistedConfig
    // A null or empty bundle removes the stored key instead of writing an empty array.
    val bundle = values ?: Bundle()
    val edit = config.getPreferences().edit()
    if (bundle.size() == 0) {
        edit.remove(str)
    } else {
        val jSONArray = JSONArray()
        // Each non-null value becomes {"n": key, "v": value.toString(), "t": type}; e.g. Long 5
        // under "a" gives {"n":"a","v":"5","t":"l"}. Types other than String, Long and Double are
        // logged and skipped by the continue.
        for (str2 in bundle.keySet()) {
            val obj = bundle[str2]
            if (obj != null) {
                try {
                    val jSONObject = JSONObject()
                    jSONObject.put("n", str2)
                    jSONObject.put("v", obj.toString())
                    if (obj is String) {
                        jSONObject.put("t", "s")
                    } else if (obj is Long) {
                        jSONObject.put("t", "l")
                    } else if (obj is Double) {
                        jSONObject.put("t", "d")
                    } else {
                        val logger = (config.service as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        logger.errorLog.logValue(obj.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                        continue
                    }
                    jSONArray.put(jSONObject)
                } catch (e: JSONException) {
                    val logger = (config.service as MeasurementService).logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                }
            }
        }
        edit.putString(str, jSONArray.toString())
    }
    // apply() schedules the write without waiting for it. The cache in tertiary is set to the
    // bundle as passed, including values that were skipped in storage, so loadBundle returns them
    // until a new instance reads preferences.
    edit.apply()
    tertiary = bundle
}

@Throws(GeneralSecurityException::class)
fun registerSerializer(serializer: z1_2) {
    val mapKey = O1_2(serializer.a, L1_2::class.java)
    val serializers = primary as HashMap<O1_2, z1_2>
    if (!serializers.containsKey(mapKey)) {
        serializers[mapKey] = serializer
        return
    } else {
        val existing = serializers[mapKey]!!
        if (existing != serializer || serializer != existing) {
            throw GeneralSecurityException(
                "Attempt to register non-equal serializer for already existing object of type: ".plus(
                    mapKey.toString()
                )
            )
        }
    }
}

@Throws(GeneralSecurityException::class)
fun registerSerializedParser(parser: J1_2) {
    val mapKey = N1_2(M1_2::class.java, parser.a)
    val parsers = quaternary as HashMap<N1_2, J1_2>
    if (!parsers.containsKey(mapKey)) {
        parsers[mapKey] = parser
        return
    }
    val existing = parsers[mapKey]
    if (existing != parser || parser != existing) {
        throw GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: ".plus(
                mapKey.toString()
            )
        )
    }
}

@Throws(GeneralSecurityException::class)
fun registerKeySerializer(serializer: K1) {
    val mapKey = O1_2(serializer.a, M1_2::class.java)
    val serializers = tertiary as HashMap<O1_2, K1>
    if (!serializers.containsKey(mapKey)) {
        serializers[mapKey] = serializer
        return
    } else {
        val existing = serializers[mapKey]!!
        if (existing != serializer || serializer != existing) {
            throw GeneralSecurityException(
                "Attempt to register non-equal serializer for already existing object of type: ".plus(
                    mapKey.toString()
                )
            )
        }
    }
}

@Throws(GeneralSecurityException::class)
fun buildParams(): V1_2 {
    // primary, secondary and tertiary must hold the key size, tag size and hash type; an unset one
    // throws before any range check runs.
    val keySize = primary as Int? ?: throw GeneralSecurityException("key size is not set")
    val tagSize = secondary as Int? ?: throw GeneralSecurityException("tag size is not set")
    val hashType = tertiary as H0_2? ?: throw GeneralSecurityException("hash type is not set")
    // The limits are a key of at least 16 bytes and a tag of at least 10 bytes. The tag's upper
    // bound depends on the hash constant; for example, a tag of 24 passes with H0_2.l (at most 32)
    // but fails with H0_2.j (at most 20).
    if (keySize < 16) {
        throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize))
    }
    if (tagSize < 10) {
        throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
    }
    if (hashType === H0_2.j) {
        if (tagSize > 20) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
        }
    } else if (hashType === H0_2.k) {
        if (tagSize > 28) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
        }
    } else if (hashType === H0_2.l) {
        if (tagSize > 32) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
        }
    } else if (hashType === H0_2.m) {
        if (tagSize > 48) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
        }
    } else if (hashType === H0_2.n) {
        if (tagSize > 64) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
        }
    } else {
        throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
    }
    // The validated fields are passed in a different order from the one in which they were read,
    // and a missing quaternary is reported as an unset variant.
    return V1_2(primary as Int, secondary as Int, quaternary as H0_2? ?: throw GeneralSecurityException("variant is not set"), tertiary as H0_2)
    }

/**
 * Stores a primitive under its output prefix. Only a key whose A() is 3 is accepted.
 */
@Throws(GeneralSecurityException::class)
fun addPrimitive(primitive: Any?, key: A3_2, isPrimary: Boolean) {
    // secondary holds the map of primitives; while it is null, calls are refused.
    if (secondary == null) {
        throw IllegalStateException("addPrimitive cannot be called after build")
    }
    if (key.A() != 3) {
        throw GeneralSecurityException("only ENABLED key is allowed")
    }
    val concurrentHashMap = secondary as ConcurrentHashMap<M0_2, List<L0_2>>
    var integer: Int? = key.s()
    // The id requirement is key.s(), except that output prefix type 4 has none, which matches the
    // raw rule checked below.
    if (key.v() == 4) {
        integer = null
    }
    val registry = I1_2.b
    val typeUrl = key.t().w()
    val serializedValue = key.t().v()
    val materialType = key.t().t()
    val outputPrefixType = key.v()
    if (outputPrefixType == 4) {
        if (integer != null)
            throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
    } else if (integer == null)
        throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")

    val l1_ = L1_2(typeUrl, serializedValue, materialType, outputPrefixType, integer)
    // Falls back to a legacy key when no parser is registered for the serialization
    val parsedKey: M1_2 = try {
        (registry.a.get() as P1_2).a(l1_)
    } catch (unused: GeneralSecurityException) {
        try {
            F1_2(l1_)
        } catch (e: GeneralSecurityException) {
            throw zzhi("Creating a LegacyProtoKey failed", e)
        }
    }
    // Ordinal 1 gives a 5-byte prefix of marker byte 1 followed by the big-endian id, e.g. id 258
    // gives [1, 0, 0, 1, 2]. Ordinals 2 and 4 use marker 0, ordinal 3 uses M1_2.a, and any other
    // ordinal throws.
    val byteArray: ByteArray? = when (IntEnums.ordinalOf(key.v())) {
        1 -> {
            ByteBuffer.allocate(5).put(1.toByte()).putInt(key.s()).array()
        }

        2 -> {
            ByteBuffer.allocate(5).put(0.toByte()).putInt(key.s()).array()
        }

        3 -> {
            M1_2.a
        }

        4 -> {
            ByteBuffer.allocate(5).put(0.toByte()).putInt(key.s()).array()
        }

        else -> {
            throw GeneralSecurityException("unknown output prefix type")
        }
    }

    val primitivewrapper = L0_2(primitive, byteArray, key.A(), key.v(), key.s(), parsedKey)
    val arrayList : MutableList<L0_2> = ArrayList()
    arrayList.add(primitivewrapper)
    val prefix = primitivewrapper.b
    // The map key wraps a copy of the prefix bytes, so later changes to the wrapper's array cannot
    // alter the key.
    val prefixKey = M0_2(if (prefix != null) Arrays.copyOf(prefix, prefix.size) else null)
    // Lists in the map are unmodifiable, and a second primitive with the same prefix replaces the
    // list with a new one holding the old entries plus the new one. A reader that already holds
    // the old list never sees it change.
    val proxy = concurrentHashMap.put(prefixKey, Collections.unmodifiableList(arrayList))
    if (proxy != null) {
        val arrayList2 : MutableList<L0_2> = ArrayList()
        arrayList2.addAll(proxy)
        arrayList2.add(primitivewrapper)
        concurrentHashMap[prefixKey] = Collections.unmodifiableList(arrayList2)
    }

    // tertiary records the primary wrapper. A second primary throws, but only after its wrapper
    // has already been added to the map.
    if (isPrimary) {
        if (tertiary != null) {
            throw IllegalStateException("you cannot set two primary primitives")
        } else tertiary = primitivewrapper
    }
}
}
