/*
 * Supplies the ViewModelFactory for the settings fragment. Index 0 scopes it to the host
 * activity's ViewModelStore, so its models are shared with that activity; any other index scopes
 * it to the fragment.
 */
package app.cabinet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import app.viewmodel.ViewModelFactory

class ViewModelProviderFactory(
    val fragment: CabinetSettingsFragment,
    val index: Int
) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                ViewModelFactory(
                    (fragment.requireActivity() as ViewModelStoreOwner).viewModelStore,
                    fragment.requireActivity()
                )
            }

            else -> {
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
        }
    }
}
