package app.di2

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.auth.AuthRepository
import app.config.AppConfig
import app.content.ContentViewModel
import app.definition.Kind
import app.definition.Qualifier
import app.dialog.DialogHolder
import app.dialog2.InfoViewModel
import app.calendar3.CalendarViewModel
import app.export.processExported
import app.obmetro.ObmeTroViewModel
import app.koin.modules.ArityLambda
import app.logging.ErrorLogger
import app.map2.ComponentFactory
import app.map2.MapFilterViewModel
import app.registry.ModuleRegistry
import app.shop.ui.ShopFilterViewModel
import app.state.QuestionViewModel
import app.subscribes.SubscribesViewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorViewModel
import app.viewmodel.ContextStateHost
import app.vote.VoteViewModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import feed.FeedViewModel
import kotlin.jvm.functions.Function1
import news.NewsViewModel
import stories.StoriesViewModel

// Runs one of several small callbacks, chosen by [index].
class ModuleInitializer(val index: Int) : Function1<Any?, Any?> {

    /**
     * Every branch casts p1 to the type it expects, so passing the wrong argument type for an
     * index throws ClassCastException instead of being ignored. A null p1 fails every cast-based
     * branch too; only index 4 accepts null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // Indexes 0, 1, 2, 7, 11, 12, 20, 21, 22, 24, 25, 28 and any unlisted index all
                // report the throwable to the shared logger and return Unit.
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            1 -> {
                val it = p1 as Throwable
                ErrorLogger.shared.error(it)
                Unit
            }
            2 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            3 -> {
                // Only the cast runs here, so a non-View argument throws and a View is otherwise
                // left untouched.
                p1 as View
                Unit
            }
            4 -> {
                // Returns a Boolean rather than Unit, so callers of this index get true only for a
                // null argument.
                p1 == null
            }
            5 -> {
                // As with index 3, the cast is the whole effect.
                p1 as DialogHolder
                Unit
            }
            6 -> {
                // Assumes the holder's dialog is an AlertDialog; any other dialog type throws
                // before dismiss is reached.
                val holder = p1 as DialogHolder
                (holder.state.dialog as AlertDialog).dismiss()
                Unit
            }
            7 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            8 -> {
                // Each definition is registered into the config's modules before processExported
                // runs on it, and the same order is kept in every registering branch.
                val MODULE = p1 as AppConfig
                // The definition is a factory, so each request builds a new NewsViewModel through
                // initializer 20.
                val irrelevant0 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = NewsViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(20)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant0)
                processExported(irrelevant0)
                Unit
            }
            9 -> {
                (p1 as DialogFragment).dismiss()
                Unit
            }
            10 -> {
                val MODULE = p1 as AppConfig
                // Same pattern as index 8, with initializer 21 for ShopFilterViewModel.
                val irrelevant1 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = ShopFilterViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(21)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant1)
                processExported(irrelevant1)
                Unit
            }
            11 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            12 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            13 -> {
                (p1 as CharSequence).toString()
            }
            14 -> {
                // This branch registers five factories in a row on one modules collection, using
                // initializers 22 through 26.
                val MODULE = p1 as AppConfig
                val irrelevant2 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = GarlaNorPagingViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(22)
                )
                // The modules collection is read once and reused for all five registrations below.
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant2)
                processExported(irrelevant2)
                val irrelevant3 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = FeedViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(23)
                )
                ModuleRegistry.register(modules, irrelevant3)
                processExported(irrelevant3)
                val irrelevant4 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = CalendarViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(24)
                )
                ModuleRegistry.register(modules, irrelevant4)
                processExported(irrelevant4)
                val irrelevant5 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = ContentViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(25)
                )
                ModuleRegistry.register(modules, irrelevant5)
                processExported(irrelevant5)
                val irrelevant6 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = GarlaNorViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(26)
                )
                ModuleRegistry.register(modules, irrelevant6)
                processExported(irrelevant6)
                Unit
            }
            15 -> {
                val MODULE = p1 as AppConfig
                // ContextStateHost is registered as a factory through initializer 27.
                val irrelevant7 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = ContextStateHost::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(27)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant7)
                processExported(irrelevant7)
                Unit
            }
            16 -> {
                // Only the cast runs; nothing else is done with the value.
                p1 as DigitalExternalSystems
                Unit
            }
            17 -> {
                val MODULE = p1 as AppConfig
                // InfoViewModel is registered as a factory through initializer 28.
                val irrelevant8 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = InfoViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(28)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant8)
                processExported(irrelevant8)
                Unit
            }
            18 -> {
                // Unlike the other throwable branches, this one does not log, so errors routed
                // here are silently dropped.
                p1 as Throwable
                Unit
            }
            19 -> {
                val MODULE = p1 as AppConfig
                // Two factories are registered here, and they use different initializer kinds:
                // MapFilterViewModel uses ArityLambda 29, while ObmeTroViewModel uses
                // ComponentFactory 0.
                val irrelevant9 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = MapFilterViewModel::class,
                    kind = Kind.Factory,
                    initializer = ArityLambda(29)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant9)
                processExported(irrelevant9)
                val irrelevant10 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = ObmeTroViewModel::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(0)
                )
                ModuleRegistry.register(modules, irrelevant10)
                processExported(irrelevant10)
                Unit
            }
            20 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            21 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            22 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            23 -> {
                val MODULE = p1 as AppConfig
                // StoriesViewModel is registered through ComponentFactory 1.
                val irrelevant11 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = StoriesViewModel::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(1)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant11)
                processExported(irrelevant11)
                Unit
            }
            24 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            25 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            26 -> {
                val MODULE = p1 as AppConfig
                // SubscribesViewModel is registered through ComponentFactory 2.
                val irrelevant12 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = SubscribesViewModel::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(2)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant12)
                processExported(irrelevant12)
                Unit
            }
            27 -> {
                val MODULE = p1 as AppConfig
                // Three factories use ComponentFactory indexes 3, 4 and 5, registered in that
                // order.
                val irrelevant13 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = AuthRepository::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(3)
                )
                val modules = MODULE.modules
                ModuleRegistry.register(modules, irrelevant13)
                processExported(irrelevant13)
                val irrelevant14 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = VoteViewModel::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(4)
                )
                ModuleRegistry.register(modules, irrelevant14)
                processExported(irrelevant14)
                val irrelevant15 = Qualifier(
                    scope = MODULE.scope(),
                    qualifier = MODULE.qualifier,
                    typeClass = QuestionViewModel::class,
                    kind = Kind.Factory,
                    initializer = ComponentFactory(5)
                )
                ModuleRegistry.register(modules, irrelevant15)
                processExported(irrelevant15)
                Unit
            }
            28 -> {
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
            else -> {
                // Any index not listed above falls through to logging, so the cast to Throwable
                // must hold for it.
                val e = p1 as Throwable
                ErrorLogger.shared.error(e)
                Unit
            }
        }
    }
}
