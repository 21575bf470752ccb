/*
 * Bundles many callback interfaces in one class whose type code picks the behaviour; only then,
 * create and apply do real work, and the rest are no-ops. then turns a finished task holding a
 * Bundle into a messaging token string, or throws an IOException describing the failure. create
 * builds components from a container, and apply serializes a transport event to bytes. The source
 * passed to the secondary constructor is discarded.
 */
package app.calendar.dialog

import android.os.Bundle
import android.util.Log
import app.common.Preconditions
import app.components.ComponentFactory
import app.components.QualifiedKey
import app.components.container.ComponentContainer
import app.listeners.OnFailureListener
import app.registry.EntryCollector
import app.registry.EntryRegistry
import app.registry.RegistryEntry
import app.rx.functions.Action
import app.rx.functions.Consumer
import app.tasks.Continuation
import app.tasks.Task
import app.tasks.TaskImpl
import app.transform.TransformCallback
import app.transform.Transformer
import app.transport.EventSerialization
import app.transport.model.TransportEvent
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledExecutorService

class ServiceCallbacks(
    val type: Int
) : TabLayoutMediator.TabConfigurationStrategy, ComponentFactory, Continuation, OnFailureListener,
    Transformer, Action, Consumer, TransformCallback

{

    constructor(source: Any?, type: Int) : this(type)

    @Throws(IOException::class)
    override fun then(task: Task): Any? {
        // Types 3 and 4 return fixed values without touching the task; every other type reads the
        // task result.
        if (type == 3)
            return 403
        else if (type == 4)
            return -1
        else {
            val taskImpl = task as TaskImpl
            // The task's fields are read under its own lock, and the task must already be
            // complete. A cancelled task throws, an IOException is rethrown as it is, and any
            // other exception is wrapped in RuntimeExecutionException.
            val result = synchronized(taskImpl.lock) {
                Preconditions.checkState(taskImpl.complete, "Task is not yet complete")
                if (taskImpl.canceled) {
                    throw CancellationException("Task is already canceled.")
                }
                if (IOException::class.java.isInstance(taskImpl.exception)) {
                    throw IOException::class.java.cast(taskImpl.exception)
                }
                val exception = taskImpl.exception
                if (exception != null) {
                    throw RuntimeExecutionException(exception)
                }
                taskImpl.result
            }
            val bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Lookup order is registration_id, then unregistered. If both are missing, the error
            // RST becomes INSTANCE_ID_RESET and any other error string becomes the exception
            // message. A bundle with none of the three keys is logged and reported as
            // SERVICE_NOT_AVAILABLE.
            var token = bundle.getString("registration_id")
            if (token == null) {
                token = bundle.getString("unregistered")
                if (token == null) {
                    val error = bundle.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            return token
        }
    }

    // Types other than 1, 8, 27 and 28 all fall through to the executor held in
    // ExecutorsRegistrar.b.
    override fun create(container: ComponentContainer): Any? {
        if (type == 1)
            return FirebaseInstallationsRegistrar.a(container)
        else if (type == 8) {
            // All RegistryEntry components in the container are gathered and paired with the one
            // shared EntryRegistry.
            val entries = container.getAll(QualifiedKey.of(RegistryEntry::class.java))
            // Lazily creates the shared registry with double-checked locking.
            var registry = EntryRegistry.instance
            if (registry == null) {
                synchronized(EntryRegistry::class.java) {
                    registry = EntryRegistry.instance
                    if (registry == null) {
                        registry = EntryRegistry()
                        EntryRegistry.instance = registry
                    }
                }
            }
            return EntryCollector(entries, registry)
        } else if (type == 27)
            return ExecutorsRegistrar.a.get() as ScheduledExecutorService
        else if (type == 28)
            return ExecutorsRegistrar.c.get() as ScheduledExecutorService
        else
            return ExecutorsRegistrar.b.get() as ScheduledExecutorService
    }

    // No-op implementations: failures, consumed values, tab configuration and run are all ignored.
    override fun onFailure(e: Exception) {
    }

    override fun accept(value: Any?) {
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    override fun apply(value: Any?): Any? {
        val event = value as TransportEvent?
        val encoder = EventSerialization.encoder
        // A fresh buffer on each call keeps the calls independent of one another.
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(event, stream)
        } catch (e: IOException) {
            // Encoding errors are ignored; whatever was written is returned.
        }
        return stream.toByteArray()
    }


    override fun run() {
    }
}
