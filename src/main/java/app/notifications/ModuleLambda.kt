package app.notifications

import registration.DefinitionRegistry
import app.company.DefinitionFactory
import definitions.BeanDefinition
import definitions.DefinitionKind
import modules.AppConfig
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
import loaders.ImageLoader
import com.weltevik.managetogether.core.models.DigitalExternalSystems

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * A single Function1 that switches on caseIndex to pick its behaviour. Each case casts p1 to its
 * own type, so a mismatched argument throws ClassCastException.
 */
class ModuleLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        return when (caseIndex.toInt()) {
            0 -> {
                // Cases 0, 1, 9 and 25 to 27, plus any unknown index, send a Throwable to
                // ErrorLogger and return Unit.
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
                // Cases 2 to 4 act as a predicate and return true only for a non-empty string.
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
                // Cases 5, 6, 11 and 15 to 24 dismiss the given dialog fragment and return Unit.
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
                // MyHealthViewModel, built by DefinitionFactory cases 15 and 16. Each definition
                // is added to the config's definitions and then passed to
                // ImageLoader.imageLoaderDeclares, in that order.
                val `it`: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(15)
                val qualifier = `it`.qualifier()
                val scope = `it`.scope
                // The same Factory kind is reused by every definition in this case.
                val kind = DefinitionKind.Factory
                val definition = BeanDefinition(scope, DigitalAccountViewModel::class, factory, kind, qualifier)
                val definitions = `it`.definitions
                DefinitionRegistry.runOnRegister(definitions, definition)
                ImageLoader.imageLoaderDeclares(definition)

                val factory2 = DefinitionFactory(16)
                val qualifier2 = `it`.qualifier()
                val scope2 = `it`.scope
                val definition2 = BeanDefinition(scope2, MyHealthViewModel::class, factory2, kind, qualifier2)
                DefinitionRegistry.runOnRegister(definitions, definition2)
                ImageLoader.imageLoaderDeclares(definition2)
                Unit
            }
            8 -> {
                // This case registers UiViewModel through DefinitionFactory case 17.
                val `it`: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(17)
                val qualifier = `it`.qualifier()
                val scope = `it`.scope
                val kind = DefinitionKind.Factory
                val definition = BeanDefinition(scope, UiViewModel::class, factory, kind, qualifier)
                DefinitionRegistry.runOnRegister(`it`.definitions, definition)
                ImageLoader.imageLoaderDeclares(definition)
                Unit
            }
            9 -> {
                val `it`: Throwable = p1 as Throwable
                ErrorLogger.log(`it`)
                Unit
            }
            10 -> {
                // This case registers SearchViewModel through DefinitionFactory case 18.
                val `it`: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(18)
                val qualifier = `it`.qualifier()
                val scope = `it`.scope
                val kind = DefinitionKind.Factory
                val definition = BeanDefinition(scope, SearchViewModel::class, factory, kind, qualifier)
                DefinitionRegistry.runOnRegister(`it`.definitions, definition)
                ImageLoader.imageLoaderDeclares(definition)
                Unit
            }
            11 -> {
                val `it`: AppCompatDialogFragment = p1 as AppCompatDialogFragment
                `it`.dismiss()
                Unit
            }
            12 -> {
                // This case registers FilterViewModel and MessageViewModel through
                // DefinitionFactory cases 19 and 20.
                val `it`: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(19)
                val qualifier = `it`.qualifier()
                val scope = `it`.scope
                val kind = DefinitionKind.Factory
                val definition = BeanDefinition(scope, FilterViewModel::class, factory, kind, qualifier)
                val definitions = `it`.definitions
                DefinitionRegistry.runOnRegister(definitions, definition)
                ImageLoader.imageLoaderDeclares(definition)

                val factory2 = DefinitionFactory(20)
                val qualifier2 = `it`.qualifier()
                val scope2 = `it`.scope
                val definition2 = BeanDefinition(scope2, MessageViewModel::class, factory2, kind, qualifier2)
                DefinitionRegistry.runOnRegister(definitions, definition2)
                ImageLoader.imageLoaderDeclares(definition2)
                Unit
            }
            13 -> {
                // This case registers eight definitions, from ShopViewModel through
                // DeliveryViewModel, using DefinitionFactory cases 21 to 28 in order. Each factory
                // index is tied to its class, so reordering the blocks without moving the indices
                // would pair the wrong factory with the class.
                val `it`: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(21)
                val qualifier = `it`.qualifier()
                val scope = `it`.scope
                val kind = DefinitionKind.Factory
                val definition = BeanDefinition(scope, ShopViewModel::class, factory, kind, qualifier)
                val definitions = `it`.definitions
                DefinitionRegistry.runOnRegister(definitions, definition)
                ImageLoader.imageLoaderDeclares(definition)

                val factory2 = DefinitionFactory(22)
                val qualifier2 = `it`.qualifier()
                val scope2 = `it`.scope
                val definition2 = BeanDefinition(scope2, FavoriteViewModel::class, factory2, kind, qualifier2)
                DefinitionRegistry.runOnRegister(definitions, definition2)
                ImageLoader.imageLoaderDeclares(definition2)

                val factory3 = DefinitionFactory(23)
                val qualifier3 = `it`.qualifier()
                val scope3 = `it`.scope
                val definition3 = BeanDefinition(scope3, ShopOrderViewModel::class, factory3, kind, qualifier3)
                DefinitionRegistry.runOnRegister(definitions, definition3)
                ImageLoader.imageLoaderDeclares(definition3)

                val factory4 = DefinitionFactory(24)
                val qualifier4 = `it`.qualifier()
                val scope4 = `it`.scope
                val definition4 = BeanDefinition(scope4, CommentRepository::class, factory4, kind, qualifier4)
                DefinitionRegistry.runOnRegister(definitions, definition4)
                ImageLoader.imageLoaderDeclares(definition4)

                val factory5 = DefinitionFactory(25)
                val qualifier5 = `it`.qualifier()
                val scope5 = `it`.scope
                val definition5 = BeanDefinition(scope5, OrderItemViewModel::class, factory5, kind, qualifier5)
                DefinitionRegistry.runOnRegister(definitions, definition5)
                ImageLoader.imageLoaderDeclares(definition5)

                val factory6 = DefinitionFactory(26)
                val qualifier6 = `it`.qualifier()
                val scope6 = `it`.scope
                val definition6 = BeanDefinition(scope6, StateProvider::class, factory6, kind, qualifier6)
                DefinitionRegistry.runOnRegister(definitions, definition6)
                ImageLoader.imageLoaderDeclares(definition6)

                val factory7 = DefinitionFactory(27)
                val qualifier7 = `it`.qualifier()
                val scope7 = `it`.scope
                val definition7 = BeanDefinition(scope7, ShopAddressViewModel::class, factory7, kind, qualifier7)
                DefinitionRegistry.runOnRegister(definitions, definition7)
                ImageLoader.imageLoaderDeclares(definition7)

                val factory8 = DefinitionFactory(28)
                val qualifier8 = `it`.qualifier()
                val scope8 = `it`.scope
                val definition8 = BeanDefinition(scope8, DeliveryViewModel::class, factory8, kind, qualifier8)
                DefinitionRegistry.runOnRegister(definitions, definition8)
                ImageLoader.imageLoaderDeclares(definition8)
                Unit
            }
            14 -> {
                // This case returns the start index of the match within the searched string.
                val `it`: MatchResult = p1 as MatchResult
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
                // This case maps an external system to its systemName.
                val `it`: DigitalExternalSystems = p1 as DigitalExternalSystems
                `it`.systemName
            }
            else -> {
                ErrorLogger.log(p1 as Throwable)
                Unit
            }
        }
    }
}
