/*
 * Lazily supplies a dependency for AppDialogFragment by kind. Kind 0 resolves AppSettingsStore
 * from Koin through the fragment; any other value builds a factory from the fragment's
 * ViewModelStore.
 */
package app.dialog2

import app.screens.AppSettingsStore
import org.koin.android.ext.android.get
import app.viewmodel.ViewModelFactory

class ViewModelFactory (
    val fragment: AppDialogFragment,
    val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> return fragment.get<AppSettingsStore>()
            else -> {
                val fragment2 = fragment
                val viewModelStore = fragment2.viewModelStore
                // In Kotlin, explicit imports outrank same-package names, so this constructs
                // app.viewmodel.ViewModelFactory rather than this class.
                return ViewModelFactory(viewModelStore, fragment2)
            }
        }
    }
}
