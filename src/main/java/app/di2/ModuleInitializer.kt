/*
 * Acts as one function object whose behavior is fixed at construction by index, so one class can
 * serve as many single-argument callbacks. Each call casts the argument to the type its branch
 * expects. The branch then logs a Throwable through Timber, passes Koin BeanDefinitions for a
 * Module to addDefinition, dismisses a dialog, converts text, tests for null or does nothing more.
 * Most branches return Unit, but index 4 returns a Boolean and index 13 a String, so callers must
 * read the result by index.
 */
package app.di2

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.auth.AuthRepository
import app.project.ProjectRepository
import app.dialog.DialogHolder
import app.dialog2.InfoViewModel
import app.calendar3.CalendarViewModel
import app.obmetro.ObmeTroViewModel
import timber.log.Timber
import app.map2.ComponentFactory
import app.map2.MapFilterViewModel
import app.shop.ui.ShopFilterViewModel
import app.state.QuestionViewModel
import app.subscribes.SubscribesViewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorViewModel
import app.viewmodel.ContextStateHost
import app.koin.modules.ArityLambda
import app.registry.addDefinition
import app.registry.rootScopeQualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.vote.VoteViewModel
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import feed.FeedViewModel
import kotlin.jvm.functions.Function1
import news.NewsViewModel
import stories.StoriesViewModel

// Runs one of several small callbacks, chosen by [index].
class ModuleInitializer(val index: Int) : Function1<Any?, Any?> {

    /**
     * The index never changes for an instance, so every call runs the same branch and the argument
     * must match it: ModuleInitializer(8)(module) needs a Module, while
     * ModuleInitializer(0)(module) throws ClassCastException at the Throwable cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Indices 0, 1, 2, 7, 11, 12, 20, 21, 22, 24, 25 and 28 behave the same way:
            // Timber.e(e) records the throwable at error level and the callback returns Unit.
            0 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            1 -> {
                val it = p1 as Throwable
                Timber.e(it)
                Unit
            }
            2 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            // Indices 3, 5, 16 and 18 only cast the argument; a wrong type throws, otherwise
            // nothing else happens and Unit is returned.
            3 -> {
                p1 as View
                Unit
            }
            // Returns true only for a null argument and false for anything else.
            4 -> {
                p1 == null
            }
            5 -> {
                p1 as DialogHolder
                Unit
            }
            6 -> {
                // The cast of holder.state.dialog to AlertDialog throws if the dialog is null or
                // another type, so this index suits only holders that show an AlertDialog.
                val holder = p1 as DialogHolder
                (holder.state.dialog as AlertDialog).dismiss()
                Unit
            }
            7 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            // With Kind.Factory and rootScopeQualifier, Koin builds a new NewsViewModel in the
            // root scope on each request, using ArityLambda(20) as the creation function.
            8 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, NewsViewModel::class, null, ArityLambda(20), Kind.Factory))
                Unit
            }
            // Dismisses the DialogFragment passed in; any other type throws at the cast.
            9 -> {
                (p1 as DialogFragment).dismiss()
                Unit
            }
            10 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, ShopFilterViewModel::class, null, ArityLambda(21), Kind.Factory))
                Unit
            }
            11 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            12 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            // Returns the text as a String, so a CharSequence holding "abc" yields "abc".
            13 -> {
                (p1 as CharSequence).toString()
            }
            // Adds five factory definitions to one module in a single call; the ArityLambda
            // numbers run 22, 23, 25, 24, 26, so each number goes with the type on its own line,
            // not with the line order.
            14 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, GarlaNorPagingViewModel::class, null, ArityLambda(22), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, FeedViewModel::class, null, ArityLambda(23), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, CalendarViewModel::class, null, ArityLambda(25), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, ProjectRepository::class, null, ArityLambda(24), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, GarlaNorViewModel::class, null, ArityLambda(26), Kind.Factory))
                Unit
            }
            15 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, ContextStateHost::class, null, ArityLambda(27), Kind.Factory))
                Unit
            }
            16 -> {
                p1 as DigitalExternalSystems
                Unit
            }
            17 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, InfoViewModel::class, null, ArityLambda(28), Kind.Factory))
                Unit
            }
            18 -> {
                p1 as Throwable
                Unit
            }
            19 -> {
                val MODULE = p1 as Module
                // Two factories are registered here, and they use different initializer kinds:
                // MapFilterViewModel uses ArityLambda 29, while ObmeTroViewModel uses
                // ComponentFactory 0.
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, MapFilterViewModel::class, null, ArityLambda(29), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, ObmeTroViewModel::class, null, ComponentFactory(0), Kind.Factory))
                Unit
            }
            20 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            21 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            22 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            // From here on, each factory definition below uses a ComponentFactory, numbered 1 to
            // 5, as its creation function.
            23 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, StoriesViewModel::class, null, ComponentFactory(1), Kind.Factory))
                Unit
            }
            24 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            25 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            26 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, SubscribesViewModel::class, null, ComponentFactory(2), Kind.Factory))
                Unit
            }
            // Adds AuthRepository, VoteViewModel and QuestionViewModel as factories with
            // ComponentFactory 3, 4 and 5.
            27 -> {
                val MODULE = p1 as Module
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, AuthRepository::class, null, ComponentFactory(3), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, VoteViewModel::class, null, ComponentFactory(4), Kind.Factory))
                addDefinition(MODULE, BeanDefinition(rootScopeQualifier, QuestionViewModel::class, null, ComponentFactory(5), Kind.Factory))
                Unit
            }
            28 -> {
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
            else -> {
                // Any index outside 0 to 28 lands here and also expects a Throwable, so an unknown
                // index given a non-Throwable argument throws ClassCastException.
                val e = p1 as Throwable
                Timber.e(e)
                Unit
            }
        }
    }

    companion object {
        /** The stories' fade ([kind] 1 out, 2 in); the caller sets its start and end alpha. */
        fun animation(kind: Int) = stories.FadeAnimation(kind)
    }
}
