/*
 * Packs many unrelated deferred jobs into one Runnable: run switches on kind, casts target to the
 * type that kind expects and performs that job. The secondary constructors only fix the kind or
 * reorder arguments, so the pairing of target type and kind decides what runs, and a mismatch
 * throws ClassCastException inside run. Kind 12 hands over to runTasks, which keeps pulling work
 * from a shared runner until it reports none, and every kind not listed ends by counting down a
 * CountDownLatch target.
 */
package app.runtime

import A6.c_2
import A6.f_2
import A6.o_2

import H1.C_2

import L0.G0_2
import L0.L_2
import L0.M_2
import L0.Q0
import L0.S_2
import L0.T0_2
import L0.W0_2
import L0.Y0_2
import L0.b0
import L0.b1_2
import L0.l1_2
import L0.v0_2
import L0.x_2

import android.app.NotificationManager
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.TextureView

import com.kizitonwose.calendarview.ui.CalendarLayoutManager

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

import q0.D_2
import q0.P
import q0.V_2
import q0.u_2

/**
 * Runs one of several deferred actions on [target]; [kind] selects the action.
 */
class BackgroundTask(private val target: Any, private val kind: Int) : Runnable {

    /**
     * Takes kind first and target second, the reverse of the primary constructor.
     */
    constructor(kind: Int, target: Any, extra: Any?) : this(target, kind)

    /**
     * Always builds a kind 5 task.
     */
    constructor(target: M_2, flag: Boolean) : this(target, 5)

    constructor(api: V_2, target: K6.a_2) : this(target, 23)

    /** Runs queued tasks on the current thread until the runner has none left. */
    private fun runTasks() {
        val runner = target as g8.d_2
        // runner.g is raised under the runner's lock together with taking the first task, so the
        // count changes even when no task is returned and the method exits at once.
        var task: g8.a_2 = synchronized(runner) {
            runner.g++
            runner.b()
        } ?: return
        // Each task's name is given to the current thread while it runs; the old name comes back
        // in finally, whether the loop returns or throws.
        val thread = Thread.currentThread()
        val oldName = thread.name
        try {
            while (true) {
                thread.name = task.a
                val logger = runner.b
                val queue = task.c!!
                // Timing is measured only when FINE logging is on; otherwise startNanos stays -1
                // and is never read.
                val loggable = logger.isLoggable(Level.FINE)
                val startNanos: Long
                if (loggable) {
                    startNanos = System.nanoTime()
                    S0.b.b(logger, task, queue, "starting")
                } else {
                    startNanos = -1L
                }
                // The value the task returns is passed back to the runner as the delay for
                // rescheduling it.
                val delayNanos = try {
                    task.a()
                } catch (e: Throwable) {
                    if (loggable) {
                        S0.b.b(logger, task, queue, "failed a run in " + S0.b.r(System.nanoTime() - startNanos))
                    }
                    throw e
                }
                if (loggable) {
                    S0.b.b(logger, task, queue, "finished run in " + S0.b.r(System.nanoTime() - startNanos))
                }
                // Rescheduling the finished task and taking the next one happen in one locked
                // step, so no other thread sees the runner between them; a null next task ends the
                // loop.
                val next = synchronized(runner) {
                    g8.d_2.a(runner, task, delayNanos, true)
                    runner.b()
                } ?: return
                task = next
            }
        } catch (e: Throwable) {
            // A task that throws is handed back to the runner with -1 and false before the error
            // propagates to the caller.
            synchronized(runner) {
                g8.d_2.a(runner, task, -1L, false)
            }
            throw e
        } finally {
            thread.name = oldName
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val renderer = (target as f_2).b.a
                val surfaceTexture = renderer.k
                // The frame listener is cleared before the texture is released, and both fields
                // are set to null afterwards, so running this kind again does nothing.
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null)
                    renderer.k.release()
                    renderer.k = null
                }
                val drawer = renderer.l
                if (drawer != null) {
                    drawer.b()
                    renderer.l = null
                }
            }
            1 -> {
                val preview = target as o_2
                // Scaling is skipped unless all four sizes are non-zero.
                if (preview.g != 0 && preview.f != 0) {
                    val inputHeight = preview.e
                    if (inputHeight != 0) {
                        val inputWidth = preview.d
                        if (inputWidth != 0) {
                            val inputRatio = B6.a_2.a(inputWidth, inputHeight)
                            val outputRatio = B6.a_2.a(preview.f, preview.g)
                            var scaleX = 1.0f
                            val scaleY: Float
                            // The larger of the two c() values fixes one axis: for input 2.0 and
                            // output 1.5, scaleY = 2.0 / 1.5 ≈ 1.33 and scaleX stays 1; for input
                            // 1.5 and output 2.0, scaleX ≈ 1.33 and scaleY stays 1. Equal values
                            // give 1 on both axes.
                            if (inputRatio.c() >= outputRatio.c()) {
                                scaleY = inputRatio.c() / outputRatio.c()
                            } else {
                                scaleX = outputRatio.c() / inputRatio.c()
                                scaleY = 1.0f
                            }
                            (preview.b_3 as TextureView).scaleX = scaleX
                            (preview.b_3 as TextureView).scaleY = scaleY
                            // Scales of 1.02 or less on both axes leave preview.c false.
                            preview.c = scaleX > 1.02f || scaleY > 1.02f
                            val logger = c_2.i
                            logger.b(1, "crop:", "applied scaleX=", scaleX)
                            logger.b(1, "crop:", "applied scaleY=", scaleY)
                        }
                    }
                }
            }
            2 -> {
                val context = (target as C0.e_2).b_3 as Context
                val lastUsed = C0.e_2.A(context).getLong("app_set_id_last_used_time", -1L)
                // -1 means no last-used time is stored, in which case nothing is cleared;
                // otherwise the stored time plus a fixed offset gives the expiry moment.
                val expiresAt = if (lastUsed != -1L) lastUsed + 33696000000L else -1L
                if (expiresAt != -1L && System.currentTimeMillis() > expiresAt) {
                    // The ID and its last-used time are removed with two separate synchronous
                    // commits; a failed commit is only logged, and the second removal is still
                    // tried.
                    if (!C0.e_2.A(context).edit().remove("app_set_id").commit()) {
                        val packageName = java.lang.String.valueOf(context.packageName)
                        Log.e("AppSet",
                                if (packageName.length != 0) "Failed to clear app set ID generated for App " + packageName
                                else "Failed to clear app set ID generated for App ")
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                    .remove("app_set_id_last_used_time").commit()) {
                        val packageName = java.lang.String.valueOf(context.packageName)
                        Log.e("AppSet",
                                if (packageName.length != 0) "Failed to clear app set ID last used time for App " + packageName
                                else "Failed to clear app set ID last used time for App ")
                    }
                }
            }
            3 -> {
                (target as I2.d_2).c()
            }
            4 -> {
                (target as CalendarLayoutManager).a().c()
            }
            5 -> {
                (target as M_2).a.D()
            }
            6 -> {
                val task = target as T0_2
                val holder = task.c
                val timestamp = task.a
                val elapsed = task.b
                (holder.c as W0_2).r()
                val service = holder.c as W0_2
                val sessionTracker = service.e
                val measurement = service.a as b0
                val logger = measurement.i
                b0.o(logger)
                logger.m.a("Application going to the background")
                if (measurement.g.y(null, x_2.s0)) {
                    val prefs = measurement.h
                    b0.m(prefs)
                    prefs.v.b(true)
                }
                val bundle = Bundle()
                // When measurement.g.C() is true the session work is skipped, but the _ab event
                // below is still logged, with an empty bundle.
                if (!measurement.g.C()) {
                    sessionTracker.c.c()
                    var logged = true
                    // _et is the difference from the previous stored value, which is then
                    // replaced: previous 1000 and elapsed 4000 store 4000 and put 3000. With
                    // x_2.j0 off, no time is put and the tracker is told nothing was logged.
                    if (measurement.g.y(null, x_2.j0)) {
                        val previous = sessionTracker.b
                        sessionTracker.b = elapsed
                        bundle.putLong("_et", elapsed - previous)
                        val screen = measurement.o
                        b0.n(screen)
                        G0_2.B(screen.z(true), bundle, true)
                    } else {
                        logged = false
                    }
                    sessionTracker.a(false, logged, elapsed)
                }
                val events = measurement.p
                b0.n(events)
                events.J(timestamp, bundle, "auto", "_ab")
            }
            7 -> {
                val uploader = target as b1_2
                val measurement = uploader.j
                val worker = measurement.j
                b0.o(worker)
                worker.r()
                // Each component is built, has t() called and is then stored on uploader, in this
                // fixed order, before uploader.k is set.
                val storage = L0.j_2(uploader)
                storage.t()
                uploader.c = storage
                measurement.g.c = uploader.a
                val queue = Q0(uploader)
                queue.t()
                uploader.i = queue
                val analyzer = l1_2(uploader)
                analyzer.t()
                uploader.f = analyzer
                val loader = L_2(uploader, 1)
                loader.t()
                uploader.h = loader
                val tracker = Y0_2(uploader)
                tracker.t()
                uploader.e = tracker
                uploader.d = M_2(uploader)
                // A mismatch between uploader.o and uploader.p is only logged; start-up carries
                // on.
                if (uploader.o != uploader.p) {
                    val logger = measurement.i
                    b0.o(logger)
                    logger.f.c(uploader.o, "Not all upload components initialized", uploader.p)
                }
                uploader.k = true
                val worker2 = measurement.j
                val prefs = measurement.h
                b0.o(worker2)
                worker2.r()
                uploader.K().X()
                b0.m(prefs)
                val firstOpen = prefs.e
                // The first-open time is written only while it still reads 0, so later runs keep
                // the first value.
                if (firstOpen.a() == 0L) {
                    firstOpen.b(System.currentTimeMillis())
                }
                uploader.D()
            }
            8 -> {
                val wakeLock = target as O0.a_2
                // Everything runs under wakeLock.a; d() is called only if b() is true, and if b()
                // is still true after that, c is forced to 1 before e().
                synchronized(wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", "${wakeLock.j} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.d()
                        if (wakeLock.b()) {
                            wakeLock.c = 1
                            wakeLock.e()
                        }
                    }
                }
            }
            9 -> {
                synchronized((target as P0.m_2).c) {
                    ((target as P0.m_2).d as P0.b).b()
                }
            }
            10 -> {
                val manager = target as com.bumptech.glide.i_2
                manager.c.a(manager)
            }
            11 -> {
                ((target as C_2).d as ThreadLocal<Boolean>).set(true)
            }
            12 -> {
                runTasks()
            }
            13 -> {
                val cleaner = target as C_2
                // This loop runs until the thread is interrupted. Then the flag is restored and
                // the thread ends.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until the next reference is enqueued, so this thread
                            // waits between items; each one is passed to cleaner.f.
                            cleaner.f((cleaner.c_3 as ReferenceQueue<*>).remove() as i.b)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            14 -> {
                val holder = target as v0_2
                (holder.e as j6.e_2).c.o(holder.b as u6.a_2, false, holder.d as PointF)
            }
            15 -> {
                val callback = target as c.g_2
                val engine = (callback.b_3 as v0_2).e as j6.e_2
                engine.V.cancelAutoFocus()
                val parameters = engine.V.parameters
                val maxNumFocusAreas = parameters.maxNumFocusAreas
                val maxNumMeteringAreas = parameters.maxNumMeteringAreas
                // Focus and metering areas are reset only when the device reports room for at
                // least one; the changed parameters go through engine.T before being written back.
                if (maxNumFocusAreas > 0) {
                    parameters.focusAreas = null
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.meteringAreas = null
                }
                engine.T(parameters)
                engine.V.parameters = parameters
            }
            16 -> {
                val engine = target as j6.e_2
                val parameters = engine.V.parameters
                // Reads the current parameters, lets engine.X change them, then writes them back
                // in one set call.
                engine.X(parameters)
                engine.V.parameters = parameters
            }
            17 -> {
                val engine = ((target as j6.n_2).c as v0_2).e as j6.o_2
                k6.h_2(Arrays.asList<k6.e_2>(j6.k_2(engine, 0), l6.c_2(1))).l(engine)
            }
            18 -> {
                val timeout = IOException("TIMEOUT")
                // The pending call is completed with a TIMEOUT IOException; the warning is logged
                // only when c accepts it.
                if ((target as P0.h_2).c(timeout)) {
                    Log.w("Rpc", "No response")
                }
            }
            19 -> {
                val task = target as u_2
                val context = task.c
                // getAndSet lets only the first task that reaches this point cancel the
                // notification; later ones do nothing. A SecurityException from the cancel is
                // logged at debug level and swallowed.
                if (!o0.g_2.a.getAndSet(true)) {
                    try {
                        val manager = context.getSystemService("notification") as NotificationManager?
                        manager?.cancel(10436)
                    } catch (e: SecurityException) {
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e)
                    }
                }
            }
            20 -> {
                (target as D_2).e()
            }
            21 -> {
                val client = ((target as q0.C_2).b_3 as D_2).b_3
                // The disconnect reason names the client's runtime class.
                client.b(client.javaClass.name + " disconnecting because it was signed out.")
            }
            22 -> {
                (target as P).g.b(o0.b(4))
            }
            23 -> {
            }
            24 -> {
                val orchestrator = target as r6.e_2
                var found: r6.a_2? = null
                // Under orchestrator.d, when orchestrator.c is false, the first job in deque order
                // whose e is not after now is picked and c is set to true; if c is already true,
                // no job is taken.
                synchronized(orchestrator.d) {
                    if (!orchestrator.c) {
                        val now = System.currentTimeMillis()
                        for (job in orchestrator.b_3 as ArrayDeque<r6.a_2>) {
                            if (job.e <= now) {
                                found = job
                                break
                            }
                        }
                        if (found != null) {
                            orchestrator.c = true
                        }
                    }
                }
                // The job runs outside the lock: inline when this thread is handler.b_3, otherwise
                // posted to handler.c.
                val job = found
                if (job != null) {
                    val handler = orchestrator.a.a.a
                    val task = S_2(orchestrator, job, handler, 18)
                    if (Thread.currentThread() === handler.b_3) {
                        task.run()
                    } else {
                        handler.c.post(task)
                    }
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }
}
