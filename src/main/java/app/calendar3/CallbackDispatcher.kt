/*
 * One function object whose behaviour is chosen by the constructor index: 0 to 8 log a Throwable,
 * 9 returns its View as a TextView, and any other index registers a Koin factory.
 */
package app.calendar3

import android.view.View
import android.widget.TextView
import app.launch.AppLaunchTracker
import timber.log.Timber
import app.ui.adapter.ComponentFactory
import org.koin.core.module.Module

class CallbackDispatcher(
    private val index: Int
) : (@kotlin.ParameterName(name = "p1") Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (index) {
            // Each cast throws ClassCastException when the argument has another type, and only
            // index 9 returns something other than Unit.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> Timber.e(p1 as Throwable)
            9 -> {
                val view = p1 as View
                return view as TextView
            }
            else -> {
                // Registers the launch tracker as a factory definition in the module
                val module = p1 as Module
                module.factory<AppLaunchTracker>(definition = { ComponentFactory(16)(this, it) as AppLaunchTracker })
            }
        }
        return Unit
    }
}
