/*
 * Supplies the stored context for any two arguments, as a Koin definition.
 */
package app.di

import android.content.Context

class ContextFactory(private val context: Context, @Suppress("unused") private val mode: Int) : (Any, Any) -> Context {

    override fun invoke(p1: Any, p2: Any): Context {
        return context
    }
}
