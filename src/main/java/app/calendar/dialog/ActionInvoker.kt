package app.calendar.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.callbacks.GaldaviaViewModel
import app.company.CompanyViewModel
import app.company.DefinitionFactory
import app.di.BeanDefinition
import app.di.DefinitionKind
import app.di.callbacks.DefinitionCallbacks
import app.di.module.Module
import app.resource.DefinitionRegistry
import app.dialog.TechSupportViewModel
import app.lambda.NetworkViewModel
import timber.log.Timber
import app.rx.tasks.RatingViewModel
import app.messages.MessageViewModel
import app.pass.quality.RateViewModel

/**
 * One function object whose behaviour is chosen by type. Each branch casts p1 to the type it
 * needs, so an argument of the wrong type throws ClassCastException instead of being ignored.
 */
class ActionInvoker(
    val type: Int
) : (Any?) -> Any {

    /**
     * Every branch returns Unit. The dismiss branches return the result of dismiss(), and the
     * other branches return Unit explicitly.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            // Types 0 and 1 accept any DialogFragment. Types 9, 10, 11, 20, 22 and 23 need an
            // AppCompatDialogFragment, so the cast is stricter there.
            0 ->
                return with(p1 as DialogFragment) {
                    dismiss()
                }
            1 ->
                return with(p1 as DialogFragment) {
                    dismiss()
                }
            2 -> {
                // Registers a factory definition in the module.
                val module = p1 as Module
                // Each registration gets its own factory and a fresh options object from
                // createOptions(), so no two definitions share options. All of them are bound to
                // module.rootScope as Factory kind.
                val factory = DefinitionFactory(0)
                val options = module.createOptions()
                val definition = BeanDefinition(
                    module.rootScope,
                    CompanyViewModel::class,
                    factory,
                    DefinitionKind.Factory,
                    options
                )
                // The definition is added to module.definitions before the created callback runs,
                // so the callback sees it already registered.
                DefinitionRegistry.add(module.definitions, definition)
                DefinitionCallbacks.onDefinitionCreated(definition)
                return Unit
            }
            3 -> {
                // The cast to Throwable? lets a null argument reach ErrorLogger.error unchanged. A
                // non-Throwable argument throws before anything is logged.
                Timber.e(p1 as Throwable?)
                return Unit
            }
            4 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            5 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            6 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            7 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            8 -> {
                val module = p1 as Module
                val factory = DefinitionFactory(2)
                val options = module.createOptions()
                val definition = BeanDefinition(
                    module.rootScope,
                    NetworkViewModel::class,
                    factory,
                    DefinitionKind.Factory,
                    options
                )
                // Both definitions go into the same definitions collection, NetworkViewModel first
                // and then TechSupportViewModel. Each is added and announced before the next one
                // is built.
                val definitions = module.definitions
                DefinitionRegistry.add(definitions, definition)
                DefinitionCallbacks.onDefinitionCreated(definition)
                val secondFactory = DefinitionFactory(3)
                val secondOptions = module.createOptions()
                val secondDefinition = BeanDefinition(
                    module.rootScope,
                    TechSupportViewModel::class,
                    secondFactory,
                    DefinitionKind.Factory,
                    secondOptions
                )
                DefinitionRegistry.add(definitions, secondDefinition)
                DefinitionCallbacks.onDefinitionCreated(secondDefinition)
                return Unit
            }
            9 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            10 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            11 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            12 -> {
                val module = p1 as Module
                val factory = DefinitionFactory(7)
                val options = module.createOptions()
                val definition = BeanDefinition(
                    module.rootScope,
                    GaldaviaViewModel::class,
                    factory,
                    DefinitionKind.Factory,
                    options
                )
                DefinitionRegistry.add(module.definitions, definition)
                DefinitionCallbacks.onDefinitionCreated(definition)
                return Unit
            }
            13 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            14 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            15 -> {
                val module = p1 as Module
                val factory = DefinitionFactory(10)
                val options = module.createOptions()
                val definition = BeanDefinition(
                    module.rootScope,
                    RatingViewModel::class,
                    factory,
                    DefinitionKind.Factory,
                    options
                )
                // As in type 8, RatingViewModel is registered and announced before RateViewModel
                // is built. Both share one definitions collection.
                val definitions = module.definitions
                DefinitionRegistry.add(definitions, definition)
                DefinitionCallbacks.onDefinitionCreated(definition)
                val secondFactory = DefinitionFactory(11)
                val secondOptions = module.createOptions()
                val secondDefinition = BeanDefinition(
                    module.rootScope,
                    RateViewModel::class,
                    secondFactory,
                    DefinitionKind.Factory,
                    secondOptions
                )
                DefinitionRegistry.add(definitions, secondDefinition)
                DefinitionCallbacks.onDefinitionCreated(secondDefinition)
                return Unit
            }
            16 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            17 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            18 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            19 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            20 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            21 -> {
                val module = p1 as Module
                val factory = DefinitionFactory(12)
                val options = module.createOptions()
                val definition = BeanDefinition(
                    module.rootScope,
                    MessageViewModel::class,
                    factory,
                    DefinitionKind.Factory,
                    options
                )
                DefinitionRegistry.add(module.definitions, definition)
                DefinitionCallbacks.onDefinitionCreated(definition)
                return Unit
            }
            22 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            23 -> return with(p1 as AppCompatDialogFragment) {
                dismiss()
            }
            24 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            25 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            26 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            27 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            28 -> {
                Timber.e(p1 as Throwable?)
                return Unit
            }
            else -> {
                // Any type outside 0 to 28 only checks that p1 is an Int and does nothing else. A
                // null or non-Int argument throws.
                p1 as Int
                return Unit
            }
        }
    }

}
