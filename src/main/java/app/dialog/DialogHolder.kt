package app.dialog

import app.di2.ModuleInitializer
import app.ui.BaseFragment
import org.koin.core.module.Module

/**
 * Holds the screen whose progress dialog (BaseFragment.dialog) ModuleInitializer's index 6 dismisses.
 */
class DialogHolder(val state: BaseFragment<*>) {
    companion object {
        /**
         * The info dialog's module (AllModules): InfoViewModel, by ModuleInitializer 17.
         */
        @JvmField
        val instance: Module = Module().also { module -> ModuleInitializer(17).invoke(module) }
    }
}
