/*
 * Adds a singleton Context definition to a Koin module, built by ContextFactory; mode 0 picks the
 * first registration below and any other value picks the second, and the mode is handed on to the
 * factory, which ignores it.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

class ContextModule(private val context: Context, private val mode: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        when (mode) {
            // the context is also registered as Application
            0 -> module.single<Context>(definition = ContextFactory(context, 0)) binds arrayOf(Application::class)
            else -> module.single<Context>(definition = ContextFactory(context, 1))
        }
    }
}
