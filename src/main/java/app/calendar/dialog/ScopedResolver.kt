/*
 * Fetches one view model for one screen, or runs one startup step, chosen by an integer code, and
 * does so only when invoked. The caller supplies the code, the screen or holder object, and an
 * extra argument whose type depends on the code. Most codes expect a ServiceResolver, which is
 * passed uncalled into getViewModel. Nothing is cached, so each invoke repeats the lookup. The
 * codes are a separate numbering from ServiceResolver's: for example, MessageDetailsFragment is 12
 * here but 13 there.
 */
package app.calendar.dialog

import app.calendar3.CalendarViewModel
import app.lambda.NetworkViewModel
import app.company.CompanyViewModel
import app.company.MyPreferencesFragment
import app.information.InformationFragment
import app.galdavia.AddCompanyFragment
import app.galdavia.GaldaviaCompanyDetailsFragment
import app.galdavia.CompanySearchFragment
import app.events.AllEventsFragment
import app.events4.AllEventsFragment as AllEventsFragment4
import app.dialog.TechSupportFragment
import app.dialog.TechSupportViewModel
import app.callbacks.QrFragment
import app.callbacks.QrListFragment
import app.callbacks.GaldaviaViewModel
import app.rx.tasks.MessageDetailsFragment
import app.rx.tasks.RatingViewModel
import app.solbebex.GaldaviaReasonFragment
import app.drafts.state.DraftsViewModel
import app.messages.MessageDisproveFragment
import app.messages.MessageViewModel
import app.ui.personalneed.PersonalNeedFragment
import app.pass.quality.RateBottomSheetFragment
import app.pass.quality.QualityViewModel as RateViewModel
import app.companyselect.CompanySelectFragment
import app.messages2.MessagesFragment
import app.messages2.FilterViewModel
import app.viewmodel.ViewModelFactory
import app.startup.StartupTimer
import app.startup.util.submit
import app.ui2.RepositorySource
import app.ui2.RepositoryParams
import app.ui2.SearchViewModel as RepositoryViewModel
import app.koin.modules.MapViewModel
import app.map.SearchDialogFragment
import app.map.SearchViewModel
import app.calendar2.CalendarFragment
import app.shop.ShopFragment
import app.shop.ViewModelInitializer
import app.shop3.FavoriteViewModel
import app.health.MyHealthFragment
import app.health.MyHealthViewModel
import app.viewmodel.getViewModel
import app.ui.views.ViewUtils
import events.qr.EventQrCodeDialog
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import messages.FragmentStateProvider
import messages.MessageListFragment
import messages.MessageViewModel as MessageListViewModel
import ui.searchevents.SearchEventsDialogFragment

/** Lazily resolves the view model (or runs the startup step) selected by [kind] for [target]. */
class ScopedResolver(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : () -> Any {
    /**
     * Casts target and extra to the types fixed for kind and returns whatever the chosen call
     * returns. If the code and the objects do not match, the failure comes at the cast as a
     * ClassCastException, not when the resolver is built. Any code outside 0 to 28, negatives
     * included, falls to the last branch and is treated as the MyHealthFragment case.
     */
    override fun invoke(): Any {
        return when (kind) {
            // The ServiceResolver goes in uncalled, and what it yields is decided by its own kind
            // code, not by this one.
            0 -> (target as EventDetailDialog).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            1 -> (target as PhotoFragment).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            2 -> (target as InformationFragment).getViewModel(extra as ServiceResolver, NetworkViewModel::class, null)
            3 -> (target as MyPreferencesFragment).getViewModel(extra as ServiceResolver, CompanyViewModel::class, null)
            4 -> (target as EventQrCodeDialog).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            5 -> (target as AddCompanyFragment).getViewModel(extra as ServiceResolver, CompanyViewModel::class, null)
            6 -> (target as GaldaviaCompanyDetailsFragment).getViewModel(extra as ServiceResolver, CompanyViewModel::class, null)
            7 -> (target as CompanySearchFragment).getViewModel(extra as ServiceResolver, CompanyViewModel::class, null)
            8 -> (target as AllEventsFragment).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            9 -> (target as TechSupportFragment).getViewModel(extra as ServiceResolver, TechSupportViewModel::class, null)
            10 -> (target as QrFragment).getViewModel(extra as ServiceResolver, GaldaviaViewModel::class, null)
            11 -> (target as QrListFragment).getViewModel(extra as ServiceResolver, GaldaviaViewModel::class, null)
            12 -> (target as MessageDetailsFragment).getViewModel(extra as ServiceResolver, RatingViewModel::class, null)
            13 -> (target as GaldaviaReasonFragment).getViewModel(extra as ServiceResolver, DraftsViewModel::class, null)
            14 -> (target as SearchEventsDialogFragment).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            15 -> (target as MessageDisproveFragment).getViewModel(extra as ServiceResolver, MessageViewModel::class, null)
            16 -> (target as PersonalNeedFragment).getViewModel(extra as ServiceResolver, DraftsViewModel::class, null)
            17 -> (target as RateBottomSheetFragment).getViewModel(extra as ServiceResolver, RateViewModel::class, null)
            18 -> (target as CompanySelectFragment).getViewModel(extra as ServiceResolver, DraftsViewModel::class, null)
            // Here extra is an already built ViewModelFactory rather than a supplier, so it is
            // wrapped in a lambda to fit the same parameter. The cast runs only when that lambda
            // is called.
            19 -> (target as MessagesFragment).getViewModel({ extra as ViewModelFactory }, FilterViewModel::class, null)
            // This case yields no view model: it hands the list of names to the startup timer's
            // submit and returns Unit, so the when still produces an Any.
            20 -> {
                (target as StartupTimer).timer.submit(extra as List<String>)
                Unit
            }
            21 -> (target as AllEventsFragment4).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            // Cases 22 and 23 take the same RepositorySource and RepositoryParams and differ only
            // in the view model class they request.
            22 -> (target as RepositorySource).getViewModel(extra as RepositoryParams, RepositoryViewModel::class, null)
            23 -> (target as RepositorySource).getViewModel(extra as RepositoryParams, MapViewModel::class, null)
            24 -> (target as SearchDialogFragment).getViewModel(extra as ServiceResolver, SearchViewModel::class, null)
            25 -> (target as CalendarFragment).getViewModel(extra as ServiceResolver, CalendarViewModel::class, null)
            // Skips getViewModel and asks the fragment's Koin container directly, by class with no
            // qualifier. The parameter lambda invokes the FragmentStateProvider and casts its
            // result to ParametersHolder, and Koin uses that as the definition's parameters.
            26 -> (target as MessageListFragment).getKoin().get<Any>(MessageListViewModel::class, null) { (extra as FragmentStateProvider)() as ParametersHolder }
            // Same MessageListFragment as case 26, but this case goes through getViewModel for a
            // FilterViewModel.
            27 -> (target as MessageListFragment).getViewModel(extra as ServiceResolver, FilterViewModel::class, null)
            // Case 28 and this fallback take a ViewModelInitializer as extra instead of a
            // ServiceResolver.
            28 -> (target as ShopFragment).getViewModel(extra as ViewModelInitializer, FavoriteViewModel::class, null)
            else -> (target as MyHealthFragment).getViewModel(extra as ViewModelInitializer, MyHealthViewModel::class, null)
        }
    }
}
