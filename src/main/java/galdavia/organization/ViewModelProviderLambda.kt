/*
 * Supplies, on demand, the object a screen needs to obtain its view model, chosen by an index
 * fixed at construction. Most indices return a ViewModelFactory built from a ViewModelStore and
 * its owner. Index 1 instead returns a SessionStorage from Koin, which is why the result type is
 * Any. The owner is cast to the type fixed for the index, so an owner of the wrong type raises
 * ClassCastException only when invoke runs, not at construction.
 */
package galdavia.organization

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import app.viewmodel.ViewModelFactory
import app.repository.SessionStorage
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import com.weltevik.managetogether.presentation.main.MainActivity
import app.models.DigitalAccountFragment
import galdavia.organization2.OrganizationMainFragment
import app.direction.DirectionFragment
import app.epos.EposFragment
import app.peldano.ModerationFragment
import app.calvador.EventsFragment as CalvaDorFragment
import app.addresses.AddressesFragment
import org.moderation.OrgModerationWorkersFragment
import app.events4.AllEventsFragment
import app.calendar3.EventsFragment
import app.obmetro.ObmeTroFragment
import app.blockreason.BlockReasonFragment
import app.calendar4.CalendarFragment
import problemmap.ProblemMapFragment

/**
 * The owner is held untyped so that one class can serve every screen. Each caller must pair an
 * index with its matching owner type, for example GaldaviaOrganizationListFragment with 0.
 */
class ViewModelProviderLambda(private val owner: Any, index: Int) : () -> Any {
    /**
     * Copied from the constructor parameter in init and never changed afterwards.
     */
    private var index = 0

    init {
        this.index = index
    }

    /**
     * Each call builds a new object and nothing is cached here, so the caller decides how often
     * this runs, for example once through the list fragment's lazy viewModel.
     */
    override fun invoke(): Any {
        return when (index) {
            // This branch passes the host activity's store together with the activity itself.
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke must run after attach.
            0 -> {
                val fragment = owner as GaldaviaOrganizationListFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            // Returns the session storage from the Koin container instead of a factory, so this
            // caller must treat the result as SessionStorage.
            1 -> (owner as HowToActivity).getKoin().get<SessionStorage>()
            2 -> {
                // Activity owners pass their own store and themselves, as index 16 also does.
                val activity = owner as PhotoActivity
                ViewModelFactory(activity.viewModelStore, activity)
            }
            3 -> {
                // Unlike index 0, this fragment passes its own store and itself, not the
                // activity's. Indices 6, 8 and 13 follow the same pattern.
                val fragment = owner as DigitalAccountFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            4 -> {
                val fragment = owner as OrganizationMainFragment
                // Uses the same activity-store pattern as index 0. Indices 5, 7, 9, 10, 11, 12, 14
                // and 15, and the default branch, repeat it for their own fragment types.
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            5 -> {
                val fragment = owner as DirectionFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            6 -> {
                val fragment = owner as EposFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            7 -> {
                val fragment = owner as ModerationFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            8 -> {
                val fragment = owner as CalvaDorFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            9 -> {
                val fragment = owner as AddressesFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            10 -> {
                val fragment = owner as OrgModerationWorkersFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            11 -> {
                val fragment = owner as AllEventsFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            12 -> {
                val fragment = owner as EventsFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            13 -> {
                val fragment = owner as ObmeTroFragment
                ViewModelFactory(fragment.viewModelStore, fragment)
            }
            14 -> {
                val fragment = owner as BlockReasonFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            15 -> {
                val fragment = owner as CalendarFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
            16 -> {
                val activity = owner as MainActivity
                ViewModelFactory(activity.viewModelStore, activity)
            }
            else -> {
                // Every index outside 0 to 16, negative ones included, lands here and expects a
                // ProblemMapFragment owner.
                val fragment = owner as ProblemMapFragment
                val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
                val activity = fragment.requireActivity()
                ViewModelFactory(storeOwner.viewModelStore, activity)
            }
        }
    }
}
