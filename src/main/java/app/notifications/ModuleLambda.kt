/*
 * Packs many single-argument callbacks into one Function1 class and picks the body by the index
 * given at construction. The bodies fall into a few groups: logging a Throwable through
 * ErrorLogger, testing that a String is not empty, dismissing a dialog fragment, registering
 * factory definitions into a Koin Module through addDefinition, taking a regex match's start
 * offset, and reading a system name. Each case casts its argument to the type it expects, so the
 * index and the argument type must agree, or the cast throws. The return value is Unit, Boolean,
 * Int or the name, depending on the case.
 */
package app.notifications

import app.company.DefinitionFactory
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import delivery.DeliveryViewModel
import app.health.MyHealthViewModel
import app.map.SearchViewModel
import app.messages2.FilterViewModel
import app.models.DigitalAccountViewModel
import app.paging.CommentRepository
import app.adapter.panel.OrderItemViewModel
import app.search.StateProvider
import app.shop.ShopViewModel
import app.shop.address.ShopAddressViewModel
import app.shop2.ShopOrderViewModel
import app.shop3.FavoriteViewModel
import app.ui2.UiViewModel
import logging.ErrorLogger
import messages.MessageViewModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * caseIndex is fixed for the object's life. Values 0 to 28 each have a case, and any other value
 * goes to the error-logging branch.
 */
class ModuleLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        // caseIndex is already an Int, so toInt() returns it unchanged.
        return when (caseIndex.toInt()) {
            0 -> {
                // Cases 0, 1, 9 and 25 to 27 share this body. A null or non-Throwable argument
                // throws at the cast before anything is logged.
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            1 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            2 -> {
                // Cases 2 to 4 return a Boolean: "" gives false, while a string of only spaces
                // such as " " counts as non-empty and gives true.
                val `it`: String = p1 as String
                `it`.isNotEmpty()
            }
            3 -> {
                val `it`: String = p1 as String
                `it`.isNotEmpty()
            }
            4 -> {
                val `it`: String = p1 as String
                `it`.isNotEmpty()
            }
            5 -> {
                // Cases 5, 15 and 17 to 24 cast to DialogFragment, so they also accept an
                // AppCompatDialogFragment. Cases 6, 11 and 16 require the AppCompat subclass.
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            6 -> {
                val `it`: AppCompatDialogFragment = p1 as AppCompatDialogFragment
                `it`.dismiss()
                Unit
            }
            7 -> {
                // This case registers factory definitions for DigitalAccountViewModel and
                // MyHealthViewModel, built by DefinitionFactory cases 15 and 16.
                val `it`: Module = p1 as Module
                addDefinition(`it`, BeanDefinition(rootScopeQualifier, DigitalAccountViewModel::class, null, DefinitionFactory(15), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, MyHealthViewModel::class, null, DefinitionFactory(16), Kind.Factory))
                Unit
            }
            8 -> {
                val `it`: Module = p1 as Module
                // As in case 7, the definition sits in the root scope with a null qualifier, so
                // UiViewModel is resolved by class alone, and Kind.Factory builds a new instance
                // on each request.
                addDefinition(`it`, BeanDefinition(rootScopeQualifier, UiViewModel::class, null, DefinitionFactory(17), Kind.Factory))
                Unit
            }
            9 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            10 -> {
                val `it`: Module = p1 as Module
                // The DefinitionFactory numbers run from 15 in case 7 to 28 in case 13 with no
                // gaps or repeats, giving each registered class its own builder index.
                addDefinition(`it`, BeanDefinition(rootScopeQualifier, SearchViewModel::class, null, DefinitionFactory(18), Kind.Factory))
                Unit
            }
            11 -> {
                val `it`: AppCompatDialogFragment = p1 as AppCompatDialogFragment
                `it`.dismiss()
                Unit
            }
            12 -> {
                val `it`: Module = p1 as Module
                addDefinition(`it`, BeanDefinition(rootScopeQualifier, FilterViewModel::class, null, DefinitionFactory(19), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, MessageViewModel::class, null, DefinitionFactory(20), Kind.Factory))
                Unit
            }
            13 -> {
                val `it`: Module = p1 as Module
                // Eight definitions go into the same module, numbered 21 to 28 in the order they
                // are added.
                addDefinition(`it`, BeanDefinition(rootScopeQualifier, ShopViewModel::class, null, DefinitionFactory(21), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, FavoriteViewModel::class, null, DefinitionFactory(22), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, ShopOrderViewModel::class, null, DefinitionFactory(23), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, CommentRepository::class, null, DefinitionFactory(24), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, OrderItemViewModel::class, null, DefinitionFactory(25), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, StateProvider::class, null, DefinitionFactory(26), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, ShopAddressViewModel::class, null, DefinitionFactory(27), Kind.Factory))

                addDefinition(`it`, BeanDefinition(rootScopeQualifier, DeliveryViewModel::class, null, DefinitionFactory(28), Kind.Factory))
                Unit
            }
            14 -> {
                val `it`: MatchResult = p1 as MatchResult
                // Returns the index of the first matched character: a match of "ab" in "xxab"
                // gives 2.
                `it`.range.first
            }
            15 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            16 -> {
                val `it`: AppCompatDialogFragment = p1 as AppCompatDialogFragment
                `it`.dismiss()
                Unit
            }
            17 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            18 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            19 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            20 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            21 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            22 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            23 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            24 -> {
                val `it`: DialogFragment = p1 as DialogFragment
                `it`.dismiss()
                Unit
            }
            25 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            26 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            27 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            28 -> {
                val `it`: DigitalExternalSystems = p1 as DigitalExternalSystems
                // Returns the item's system_name rather than Unit, so this case acts as a
                // selector.
                `it`.system_name
            }
            else -> {
                // Any caseIndex below 0 or above 28 lands here and treats the argument as a
                // Throwable to log.
                ErrorLogger.log(p1 as Throwable)
                Unit
            }
        }
    }
}
