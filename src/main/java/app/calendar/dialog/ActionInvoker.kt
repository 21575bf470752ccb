/*
 * Acts as a one-argument callback whose type code, fixed at construction, picks the action taken
 * on that argument. Some codes dismiss a dialog fragment, some register Koin factory definitions
 * for view models in a module, and many log a throwable through Timber. Any other code only checks
 * that the argument is an Int. Every branch casts the argument to the type it needs, so the caller
 * must pass a matching object or the cast throws, and every branch yields Unit.
 */
package app.calendar.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.callbacks.GaldaviaViewModel
import app.company.CompanyViewModel
import app.company.DefinitionFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.dialog.TechSupportViewModel
import app.lambda.NetworkViewModel
import timber.log.Timber
import app.rx.tasks.RatingViewModel
import app.messages.MessageViewModel
import app.pass.quality.QualityViewModel as RateViewModel

/**
 * type is read on every call and never changes; it must match the kind of object passed to invoke.
 */
class ActionInvoker(
    val type: Int
) : (Any?) -> Any {

    /**
     * Dispatches on type alone; p1 is never inspected before the cast, so a wrong pairing such as
     * type 2 with a DialogFragment ends in ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            // Codes 0 and 1 do the same thing: the argument is cast to DialogFragment and
            // dismissed. with makes the fragment the receiver, so dismiss() and the returned value
            // both come from it.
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
                val factory = DefinitionFactory(0)
                // Kind.Factory with the root scope qualifier means Koin builds a new
                // CompanyViewModel from the factory each time one is requested. The null is the
                // definition's own qualifier, so the class alone identifies it.
                val definition = BeanDefinition(
                    rootScopeQualifier,
                    CompanyViewModel::class, null,
                    factory,
                    Kind.Factory
                )
                addDefinition(module, definition)
                return Unit
            }
            3 -> {
                // The logging codes (3 to 7, 13, 14, 16 to 19 and 24 to 28) all hand the argument
                // to Timber.e. The cast to a nullable Throwable lets null through, while any other
                // non-Throwable object throws.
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
                // Adds two definitions to the same module in turn, NetworkViewModel first and then
                // TechSupportViewModel, each with its own factory.
                val module = p1 as Module
                val factory = DefinitionFactory(2)
                val definition = BeanDefinition(
                    rootScopeQualifier,
                    NetworkViewModel::class, null,
                    factory,
                    Kind.Factory
                )
                addDefinition(module, definition)
                val secondFactory = DefinitionFactory(3)
                val secondDefinition = BeanDefinition(
                    rootScopeQualifier,
                    TechSupportViewModel::class, null,
                    secondFactory,
                    Kind.Factory
                )
                addDefinition(module, secondDefinition)
                return Unit
            }
            // Codes 9, 10, 11, 20, 22 and 23 dismiss like 0 and 1 but need an
            // AppCompatDialogFragment, so a plain DialogFragment fails the cast here.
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
                // Same registration pattern as code 2, here for GaldaviaViewModel; code 21 does
                // the same for MessageViewModel.
                val module = p1 as Module
                val factory = DefinitionFactory(7)
                val definition = BeanDefinition(
                    rootScopeQualifier,
                    GaldaviaViewModel::class, null,
                    factory,
                    Kind.Factory
                )
                addDefinition(module, definition)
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
                // As in code 8, two definitions go into one module: RatingViewModel first, then
                // the class imported under the alias RateViewModel.
                val module = p1 as Module
                val factory = DefinitionFactory(10)
                val definition = BeanDefinition(
                    rootScopeQualifier,
                    RatingViewModel::class, null,
                    factory,
                    Kind.Factory
                )
                addDefinition(module, definition)
                val secondFactory = DefinitionFactory(11)
                val secondDefinition = BeanDefinition(
                    rootScopeQualifier,
                    RateViewModel::class, null,
                    secondFactory,
                    Kind.Factory
                )
                addDefinition(module, secondDefinition)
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
                val definition = BeanDefinition(
                    rootScopeQualifier,
                    MessageViewModel::class, null,
                    factory,
                    Kind.Factory
                )
                addDefinition(module, definition)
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
                // Fallback for every unlisted code, including negatives. The cast result is
                // discarded, so its only effect is to throw when p1 is null or not an Int.
                p1 as Int
                return Unit
            }
        }
    }

}
