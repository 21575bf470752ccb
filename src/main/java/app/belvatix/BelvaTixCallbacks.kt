/*
 * Dispatches on a fixed kind code to one of several small callbacks that each take one untyped
 * argument. Most codes log the argument as a Throwable through Timber, and four register a
 * view-model factory definition in a Koin Module. Two dismiss a dialog fragment, one reads a field
 * from a DigitalExternalSystems model, and four do nothing. The kind is set at construction, so an
 * instance always performs the same action. The argument's runtime type must match that action, or
 * the cast throws ClassCastException.
 */
package app.belvatix

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.dates.DatesViewModel
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.valbetra.FilterViewModel
import timber.log.Timber
import app.map2.ComponentFactory
import app.photo.ui.SettingsViewModel
import app.pelnolor.GaldaviaViewModel
import app.ui.adapter.ComponentFactory as AdapterComponentFactory
import com.weltevik.managetogether.core.models.DigitalExternalSystems

/**
 * Kinds outside 0..28 fall to the else branch and log, so an unknown code still requires a
 * Throwable argument.
 */
class BelvaTixCallbacks(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(param1: Any): Any? {
        when (kind) {
            0 -> Timber.e(param1 as Throwable)

            1 -> Timber.e(param1 as Throwable)

            // No-op kind, like 12, 23 and 27; it accepts any argument because nothing is cast.
            2 -> {}

            3 -> Timber.e(param1 as Throwable)

            // Kind.Factory makes Koin build a new FilterViewModel on every request instead of
            // reusing one. The null qualifier leaves the definition unnamed, and addDefinition
            // attaches it to the passed module.
            4 -> {
                val module = param1 as Module
                val componentFactory = ComponentFactory(28)
                val filterViewModelDefinition = BeanDefinition(
                    rootScopeQualifier,
                    FilterViewModel::class,
                    null,
                    componentFactory,
                    Kind.Factory,
                )
                addDefinition(module, filterViewModelDefinition)
            }

            5 -> Timber.e(param1 as Throwable)

            6 -> Timber.e(param1 as Throwable)

            7 -> Timber.e(param1 as Throwable)

            8 -> {
                val module = param1 as Module
                val componentFactory = ComponentFactory(29)
                val galdaviaViewModelDefinition = BeanDefinition(
                    rootScopeQualifier,
                    GaldaviaViewModel::class,
                    null,
                    componentFactory,
                    Kind.Factory,
                )
                addDefinition(module, galdaviaViewModelDefinition)
            }

            9 -> Timber.e(param1 as Throwable)

            10 -> Timber.e(param1 as Throwable)

            11 -> Timber.e(param1 as Throwable)

            12 -> {}

            13 -> {
                val module = param1 as Module
                // This kind and kind 14 use the adapter package's ComponentFactory, while kinds 4
                // and 8 use the app.map2 class of the same name; the import alias keeps the two
                // apart.
                val componentFactory = AdapterComponentFactory(6)
                val settingsViewModelDefinition = BeanDefinition(
                    rootScopeQualifier,
                    SettingsViewModel::class,
                    null,
                    componentFactory,
                    Kind.Factory,
                )
                addDefinition(module, settingsViewModelDefinition)
            }

            14 -> {
                val module = param1 as Module
                val componentFactory = AdapterComponentFactory(7)
                val datesViewModelDefinition = BeanDefinition(
                    rootScopeQualifier,
                    DatesViewModel::class,
                    null,
                    componentFactory,
                    Kind.Factory,
                )
                addDefinition(module, datesViewModelDefinition)
            }

            15 -> Timber.e(param1 as Throwable)

            16 -> Timber.e(param1 as Throwable)

            17 -> Timber.e(param1 as Throwable)

            18 -> Timber.e(param1 as Throwable)

            19 -> Timber.e(param1 as Throwable)

            20 -> Timber.e(param1 as Throwable)

            21 -> Timber.e(param1 as Throwable)

            // Kinds 22 and 24 differ only in the cast: 24 requires an AppCompatDialogFragment,
            // while 22 accepts any DialogFragment.
            22 -> {
                val dialogFragment = param1 as DialogFragment
                dialogFragment.dismiss()
            }

            23 -> {}

            24 -> {
                val appCompatDialogFragment = param1 as AppCompatDialogFragment
                appCompatDialogFragment.dismiss()
            }

            25 -> Timber.e(param1 as Throwable)

            // The only branch that returns early with a value; every other kind reaches the final
            // return Unit.
            26 -> {
                val model = param1 as DigitalExternalSystems
                return model.system_lat_name
            }

            27 -> {}

            28 -> Timber.e(param1 as Throwable)

            else -> Timber.e(param1 as Throwable)
        }
        return Unit
    }
}
