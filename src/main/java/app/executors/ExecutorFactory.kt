/*
 * Produces an ExecutorProvider around an Executor fetched from the service container, using a key
 * that pairs a qualifier class with Executor. The companion holds one shared factory for each type
 * code from 0 to 3.
 */
package app.executors

import app.bootstrap.BindingFactory
import app.bootstrap.LogInViewModel
import app.dispatch.ExecutorProvider
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier
import location.ServiceContainer
import java.util.concurrent.Executor

/** Wraps the executor registered under the qualifier selected by [type]. */
class ExecutorFactory(@JvmField val type: Int) : BindingFactory {

    companion object {

        @JvmField
        val BLOCKING: ExecutorFactory = ExecutorFactory(0)
        @JvmField
        val LIGHTWEIGHT: ExecutorFactory = ExecutorFactory(1)
        @JvmField
        val BACKGROUND: ExecutorFactory = ExecutorFactory(2)
        @JvmField
        val UI: ExecutorFactory = ExecutorFactory(3)
    }

    /**
     * Each call does a fresh lookup and cast; types other than 0, 1 and 2 fall through to the UI
     * qualifier, so a code such as 7 yields the UI executor.
     */
    override fun create(serviceLocator: ServiceContainer): Any =
            when (type) {
                0 -> ExecutorProvider(serviceLocator[LogInViewModel(BlockingQualifier::class.java, Executor::class.java)] as Executor)
                1 -> ExecutorProvider(serviceLocator[LogInViewModel(LightweightQualifier::class.java, Executor::class.java)] as Executor)
                2 -> ExecutorProvider(serviceLocator[LogInViewModel(BackgroundQualifier::class.java, Executor::class.java)] as Executor)
                else -> ExecutorProvider(serviceLocator[LogInViewModel(UiQualifier::class.java, Executor::class.java)] as Executor)
            }
}
