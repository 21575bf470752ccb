package app.addresses

import app.binding.ImageLoader
import app.blockreason.BlockReasonFragment
import app.calendar3.AllEventsFragment
import app.calendar3.EventsFragment
import app.calendar4.CalendarFragment
import app.calendar3.CalendarViewModel
import app.callback.DpUtils
import app.peldano.PaymentController
import galdavia.organization.ViewModelProviderLambda
import app.obmetro.ObmeTroFragment
import app.obmetro.ObmeTroViewModel
import app.launch.AppLaunchTracker
import app.galdavia.GaldaviaFragment
import app.pelnolor.GaldaviaViewModel
import app.home.HomeFragment
import app.ui.HomeViewModel
import app.home.IntroDependencyProvider
import app.home.IntroLazyProvider
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.presentation.main.MainActivity
import kotlin.jvm.internal.Lambda
import org.moderation.OrgModerationWorkersFragment

/**
 * Builds a view model chosen by the integer type; owner and producer must match the types cast for
 * that branch or a ClassCastException follows.
 */
class ViewModelFactory(
    val owner: Any?,
    val ownerProducer: Lambda<*>,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Branches are keyed by number, not listed in order; any value not listed, including
        // negatives, falls through to the final case.
        when (type) {
            1 -> {
                return DpUtils.getViewModel(
                    owner as IntroContainerActivity,
                    ownerProducer as IntroDependencyProvider,
                    HomeViewModel::class
                )
            }
            4 -> {
                return ImageLoader.createViewModel(
                    owner as AllEventsFragment,
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            5 -> {
                return ImageLoader.createViewModel(
                    owner as EventsFragment,
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            6 -> {
                return ImageLoader.createViewModel(
                    owner as ObmeTroFragment,
                    ownerProducer as ViewModelProviderLambda,
                    ObmeTroViewModel::class,
                    null
                )
            }
            7 -> {
                return ImageLoader.createViewModel(
                    owner as BlockReasonFragment,
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
            8 -> {
                return ImageLoader.createViewModel(
                    owner as CalendarFragment,
                    ownerProducer as ViewModelProviderLambda,
                    CalendarViewModel::class,
                    null
                )
            }
            9 -> {
                return DpUtils.getViewModel(
                    owner as MainActivity,
                    ownerProducer as ViewModelProviderLambda,
                    AppLaunchTracker::class
                )
            }
            2 -> {
                return ImageLoader.createViewModel(
                    owner as HomeFragment,
                    ownerProducer as IntroLazyProvider,
                    HomeViewModel::class,
                    null
                )
            }
            3 -> {
                return ImageLoader.createViewModel(
                    owner as OrgModerationWorkersFragment,
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
            // Type 0 is the one the addresses screen uses, giving its PaymentController.
            0 -> {
                return ImageLoader.createViewModel(
                    owner as AddressesFragment,
                    ownerProducer as ViewModelProviderLambda,
                    PaymentController::class,
                    null
                )
            }
        }
        // Default for unmatched types: a GaldaviaViewModel for a GaldaviaFragment owner.
        return ImageLoader.createViewModel(
            owner as GaldaviaFragment,
            ownerProducer as ViewModelProviderLambda,
            GaldaviaViewModel::class,
            null
        )
    }
}
