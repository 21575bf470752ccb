/*
 * Serves as the producer for a lazy view model: invoke casts owner to the screen chosen by type
 * and asks getViewModel for that screen's view model class, passing ownerProducer along. Types 0
 * to 9 each have a branch, and any other type falls to the GaldaviaFragment default. When owner or
 * ownerProducer is not the class the branch expects, the cast throws ClassCastException.
 */
package app.addresses

import app.blockreason.BlockReasonFragment
import app.events4.AllEventsFragment
import app.calendar3.EventsFragment
import app.calendar4.CalendarFragment
import app.calendar3.CalendarViewModel
import app.viewmodel.getViewModel
import app.peldano.PaymentController
import galdavia.organization.ViewModelProviderLambda
import app.obmetro.ObmeTroFragment
import app.obmetro.ObmeTroViewModel
import app.launch.AppLaunchTracker
import app.galdavia.GaldaviaFragment
import app.pelnolor.GaldaviaViewModel
import app.home.HomeFragment
import app.home.MainViewModel as HomeViewModel
import app.home.IntroDependencyProvider
import app.home.IntroLazyProvider
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.presentation.main.MainActivity
import org.moderation.OrgModerationWorkersFragment

class ViewModelFactory(
    val owner: Any?,
    val ownerProducer: Function0<*>,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Each number fixes both the owner class and the view model class, so one type can't serve
        // two owners; for example 3 means OrgModerationWorkersFragment with PaymentController.
        when (type) {
            1 -> {
                // Types 1 and 2 expect IntroDependencyProvider and IntroLazyProvider as
                // ownerProducer; every other branch expects ViewModelProviderLambda.
                return (owner as IntroContainerActivity).getViewModel(
                    ownerProducer as IntroDependencyProvider,
                    HomeViewModel::class,
                    null
                )
            }
            // Types 4, 5 and 8 request CalendarViewModel for three different fragments.
            4 -> {
                return (owner as AllEventsFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            5 -> {
                return (owner as EventsFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            // Type 6 pairs ObmeTroFragment with ObmeTroViewModel.
            6 -> {
                return (owner as ObmeTroFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    ObmeTroViewModel::class,
                    null
                )
            }
            // Types 0, 3 and 7 all ask for PaymentController, each from its own fragment.
            7 -> {
                return (owner as BlockReasonFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
            8 -> {
                return (owner as CalendarFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            // Type 9 is the only activity branch besides type 1 and yields AppLaunchTracker for
            // MainActivity.
            9 -> {
                return (owner as MainActivity).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    AppLaunchTracker::class,
                    null
                )
            }
            2 -> {
                return (owner as HomeFragment).getViewModel(
                    ownerProducer as IntroLazyProvider,
                    HomeViewModel::class,
                    null
                )
            }
            3 -> {
                return (owner as OrgModerationWorkersFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
            // AddressesFragment builds this factory with type 0, so it receives a
            // PaymentController.
            0 -> {
                return (owner as AddressesFragment).getViewModel(
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
        }
        // Default for unmatched types: a GaldaviaViewModel for a GaldaviaFragment owner.
        return (owner as GaldaviaFragment).getViewModel(
            ownerProducer as ViewModelProviderLambda,
            GaldaviaViewModel::class,
            null
        )
    }
}
