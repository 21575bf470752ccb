/*
 * Builds, on demand, the dependency that a numbered screen needs. Most codes give a
 * ViewModelFactory that wraps either the hosting activity's ViewModelStore or the fragment's own.
 * A few give an AsyncListDiffer, a Context or a Koin lookup, and one logs startup time.
 * ScopedResolver receives these objects uncalled as its extra argument, so the work happens only
 * on invoke. Each invoke creates a fresh result, and nothing is cached.
 */
package app.calendar.dialog

import org.koin.android.ext.android.getKoin
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.AsyncListDiffer
import app.callbacks.QrFragment
import app.callbacks.QrListFragment
import app.company.MyPreferencesFragment
import app.companyselect.CompanySelectFragment
import app.dialog.TechSupportFragment
import app.events.AllEventsFragment
import app.events4.AllEventsFragment as AllEventsFragment4
import app.information.InformationFragment
import app.messages.MessageDisproveFragment
import app.pass.quality.RateBottomSheetFragment
import app.galdavia.AddCompanyFragment
import app.galdavia.CompanySearchFragment
import app.galdavia.GaldaviaCompanyDetailsFragment
import app.solbebex.GaldaviaReasonFragment
import app.rx.tasks.MessageDetailsFragment
import app.startup.StartupTimer
import app.ui.personalneed.PersonalNeedFragment
import app.ui.BaseActivity
import app.ui.BaseDialogActivity
import app.ui.BaseFragment
import app.map.SearchDialogFragment
import app.calendar2.CalendarFragment
import app.util.DiffCallback
import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage
import app.screens.AppSettingsStore
import app.navigation.ScreenNavigator
import events.qr.EventQrCodeDialog
import messages.MessageListFragment
import ui.list.BaseListAdapter as ListAdapterSource
import ui.searchevents.SearchEventsDialogFragment
import com.weltevik.managetogether.core.common.App

/**
 * Lazily supplies what the screen selected by [kind] needs: a view model owner
 * (scoped to the hosting activity or to the fragment itself), a context, a list differ
 * or a service from the container.
 */
class ServiceResolver(private val target: Any, private val kind: Int) : () -> Any {
    /**
     * Casts target to the class fixed for kind, and a wrong object fails with a
     * ClassCastException. Any code outside 0 to 28 goes to the MessageListFragment branch. The
     * requireActivity and requireContext calls throw IllegalStateException if the fragment is not
     * attached at call time, so invoke belongs after attachment, not at construction.
     */
    override fun invoke(): Any {
        return when (kind) {
            // This is activity scope: the factory wraps the activity's ViewModelStore, which every
            // fragment of that activity shares. A view model kept there therefore outlives this
            // fragment and is visible to its siblings. requireActivity is called twice only to get
            // two typed views of the same activity.
            0 -> {
                val fragment: Fragment = target as EventDetailDialog
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            1 -> {
                val fragment: Fragment = target as PhotoFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            // This is fragment scope: the fragment's own ViewModelStore, with the fragment as
            // second argument, so anything kept there lasts only as long as this fragment. Reading
            // viewModelStore on a detached fragment throws.
            2 -> {
                val fragment = target as InformationFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            3 -> {
                val fragment: Fragment = target as MyPreferencesFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            // Fragment-scoped like case 2, whereas the dialogs at codes 0 and 16 use the
            // activity's store.
            4 -> {
                val fragment = target as EventQrCodeDialog
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            5 -> {
                val fragment: Fragment = target as AddCompanyFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            6 -> {
                val fragment: Fragment = target as GaldaviaCompanyDetailsFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            7 -> {
                val fragment: Fragment = target as CompanySearchFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            8 -> {
                val fragment: Fragment = target as AllEventsFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            9 -> {
                val fragment = target as TechSupportFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            10 -> {
                val fragment: Fragment = target as QrFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            11 -> {
                val fragment: Fragment = target as QrListFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            // Builds a new AsyncListDiffer for the list adapter with a new DiffCallback rather
            // than a factory. Each invoke therefore gives an independent differ with its own list
            // state.
            12 -> AsyncListDiffer(target as ListAdapterSource, DiffCallback())
            13 -> {
                val fragment = target as MessageDetailsFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            // Accepts any Fragment rather than one screen and returns its Context, and
            // requireContext throws if the fragment is not attached.
            14 -> (target as Fragment).requireContext()
            15 -> {
                val fragment: Fragment = target as GaldaviaReasonFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            16 -> {
                val fragment: Fragment = target as SearchEventsDialogFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            17 -> {
                val fragment = target as MessageDisproveFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            18 -> {
                val fragment: Fragment = target as PersonalNeedFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            19 -> {
                val fragment = target as RateBottomSheetFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            20 -> {
                val fragment: Fragment = target as CompanySelectFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            // Runs for its side effect only and returns Unit to satisfy the Any return type.
            21 -> {
                (target as StartupTimer).timer.logStartupTime()
                Unit
            }
            22 -> {
                val fragment: Fragment = target as AllEventsFragment4
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            // Cases 23 to 26 look up a service in the Koin container of the given application,
            // activity or fragment, by class alone with no qualifier or parameters, and the caller
            // must cast the Any result. Cases 24 and 26 ask for the same AppSettingsStore class
            // from different hosts.
            23 -> (target as App).getKoin().get<Any>(SessionStorage::class, null)
            24 -> (target as BaseDialogActivity).getKoin().get<Any>(AppSettingsStore::class, null)
            25 -> (target as BaseActivity).getKoin().get<Any>(ScreenNavigator::class, null)
            26 -> (target as BaseFragment<*>).getKoin().get<Any>(AppSettingsStore::class, null)
            27 -> {
                // SearchDialogFragment keeps its view models in its own store, tied to the
                // dialog's lifetime, while CalendarFragment at code 28 uses the activity's store.
                val fragment = target as SearchDialogFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            28 -> {
                val fragment: Fragment = target as CalendarFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
            else -> {
                // This branch catches every code other than 0 to 28: a MessageListFragment gets an
                // activity-scoped factory, and any other target fails at the cast.
                val fragment: Fragment = target as MessageListFragment
                val owner: ViewModelStoreOwner = fragment.requireActivity()
                val activity: FragmentActivity = fragment.requireActivity()
                ViewModelFactory(owner.viewModelStore, activity)
            }
        }
    }
}
