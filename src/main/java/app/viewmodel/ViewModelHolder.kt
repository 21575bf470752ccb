package app.viewmodel

import app.di2.ModuleInitializer
import org.koin.core.module.Module
import settings.AppSettingsViewModel

/**
 * The base screens' module: ContextStateHost (ModuleInitializer 15) and the one AppSettingsViewModel
 * that BaseFragment and BaseDialogActivity share.
 */
object ViewModelHolder {
    @JvmField
    val instance: Module = Module().also { module ->
        ModuleInitializer(15).invoke(module)
        module.single { AppSettingsViewModel() }
    }
}
