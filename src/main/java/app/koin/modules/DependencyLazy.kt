/*
 * Picks one of 30 dependency lookups for a fragment by an integer kind, so one function object can
 * serve many fragment and class pairs. The constructor fixes a receiver fragment, a second
 * function value and the kind. invoke then casts both values to the types that kind expects and
 * requests the matching class. Most kinds use the getViewModel extension, but kinds 4 and 25
 * resolve directly from the Koin container with parameters built by calling the second value. No
 * result is stored between calls, so each invoke runs its lookup again, and a mismatched receiver,
 * qualifier and kind only fails with a ClassCastException at that point.
 */
package app.koin.modules

import androidx.fragment.app.Fragment
import app.adapter.panel.OrderItemSheet
import app.adapter.panel.OrderItemViewModel
import app.dialog2.AppDialogFragment
import app.dialog2.InfoViewModel
import app.dialog2.ViewModelFactory
import app.welvodor.ExternalSystemScanFragment
import app.welvodor.ExternalSystemScanViewModel
import app.health.MyHealthViewModel
import app.launch.AppLaunchTracker
import app.list.FilteredListViewModel
import app.list.MessageFragmentSupplier
import app.list.MessageListFragment
import app.list2.MyIdeasFragment
import app.list2.MyIdeasViewModel
import app.map2.MapFilterViewModel
import app.map2.OpenDataMapFragment
import app.map2.OpenDataViewModelProvider
import app.mapobjects.MapObjectViewModel
import app.messages2.FilterViewModel
import app.myhealth.MyHealthSheet
import app.paging.CommentFragment
import app.paging.CommentRepository
import app.shop.ViewModelInitializer
import app.shop.address.ShopAddressSheet
import app.shop.address.ShopAddressViewModel
import app.shop.ui.ShopFilterSheet
import app.shop.ui.ShopFilterViewModel
import app.shop.ui.ShopSortSheet
import app.shop2.SettingsPreferences
import app.shop2.ShopOrderViewModel
import app.shop3.FavoriteViewModel
import app.shop3.ShopFragment
import app.subscribes.SubscribesArgumentProvider
import app.subscribes.SubscribesFragment
import app.subscribes.SubscribesViewModel
import app.garlanor.DialogTags
import app.garlanor.GarlaNorFragment
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorViewModel
import app.travel.MyTravelCardsFragment
import app.travel.MyTripsFragment
import app.viewmodel.ContextStateHost
import app.viewmodel.StoreOwner
import app.viewmodel.ViewModelLambda
import app.vote.VoteDetailsFragment
import app.vote.VoteDetailsLazyFactory
import app.vote.VoteViewModel
import app.viewmodel.getViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import news.NewsFragment
import news.NewsViewModel
import app.project.ProjectRepository
import stories.StoriesFragment
import stories.StoriesViewModel
import transport.TransportBindCardDialog
import ralteno.PayTravelDialogFragment
import ralteno.RalteNoDialog

/**
 * The kind decides which subtype or interface receiver is cast to and which supplier type
 * qualifier is cast to, and every kind outside 0 to 28 falls to the final branch.
 */
class DependencyLazy(
    val receiver: Fragment,
    val qualifier: () -> Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Worked example: kind 14 casts receiver to NewsFragment and returns its NewsViewModel. Kind
     * 29 or -1 falls through to else, treats receiver as a PayTravelDialogFragment and asks for
     * ProjectRepository. Every getViewModel call here passes null as its third argument.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 is the only branch that casts qualifier to ViewModelFactoryProvider. Kind 5
            // asks for the same MapViewModel class, but from a MessageListFragment with a
            // ViewModelInitializer.
            0 -> (receiver as MessagesMapFragment).getViewModel(
                qualifier as ViewModelFactoryProvider,
                MapViewModel::class,
                null,
            )
            1 -> (receiver as CommentFragment).getViewModel(
                qualifier as ViewModelInitializer,
                CommentRepository::class,
                null,
            )
            2 -> (receiver as OrderItemSheet).getViewModel(
                qualifier as ViewModelInitializer,
                OrderItemViewModel::class,
                null,
            )
            3 -> (receiver as MyHealthSheet).getViewModel(
                qualifier as ViewModelInitializer,
                MyHealthViewModel::class,
                null,
            )
            4 -> {
                val fragment = receiver as MessageListFragment
                // Unlike most branches, this one actually calls the supplier. Its result must be a
                // ParametersHolder, or the cast inside the parameters lambda throws when Koin
                // resolves FilteredListViewModel.
                val supplier = qualifier as MessageFragmentSupplier
                // Resolved from the container's scope rather than as a plain view model
                fragment.getKoin()
                    .get<FilteredListViewModel>(FilteredListViewModel::class, null) { supplier() as ParametersHolder }
            }
            // MessageListFragment is the receiver for both kind 4 and kind 5, so one fragment can
            // need two DependencyLazy objects with different qualifier types.
            5 -> (receiver as MessageListFragment).getViewModel(
                qualifier as ViewModelInitializer,
                MapViewModel::class,
                null,
            )
            6 -> (receiver as SettingsPreferences).getViewModel(
                qualifier as ViewModelInitializer,
                ShopOrderViewModel::class,
                null,
            )
            7 -> (receiver as ExternalSystemScanFragment).getViewModel(
                qualifier as ViewModelInitializer,
                ExternalSystemScanViewModel::class,
                null,
            )
            8 -> (receiver as MyIdeasFragment).getViewModel(
                qualifier as ViewModelInitializer,
                MyIdeasViewModel::class,
                null,
            )
            9 -> (receiver as GarlaNorFragment).getViewModel(
                qualifier as ViewModelInitializer,
                GarlaNorPagingViewModel::class,
                null,
            )
            // Kinds 10 and 12 both yield GarlaNorViewModel, but from different receivers, so
            // each gets its own instance tied to its own owner.
            10 -> (receiver as DialogTags).getViewModel(
                qualifier as ViewModelInitializer,
                GarlaNorViewModel::class,
                null,
            )
            11 -> (receiver as ShopAddressSheet).getViewModel(
                qualifier as ViewModelInitializer,
                ShopAddressViewModel::class,
                null,
            )
            12 -> (receiver as TransportBindCardDialog).getViewModel(
                qualifier as ViewModelInitializer,
                GarlaNorViewModel::class,
                null,
            )
            // Kinds 13 and 16 both request FavoriteViewModel, from ShopFragment and ShopSortSheet
            // respectively.
            13 -> (receiver as ShopFragment).getViewModel(
                qualifier as ViewModelInitializer,
                FavoriteViewModel::class,
                null,
            )
            14 -> (receiver as NewsFragment).getViewModel(
                qualifier as ViewModelInitializer,
                NewsViewModel::class,
                null,
            )
            15 -> (receiver as ShopFilterSheet).getViewModel(
                qualifier as ViewModelInitializer,
                ShopFilterViewModel::class,
                null,
            )
            16 -> (receiver as ShopSortSheet).getViewModel(
                qualifier as ViewModelInitializer,
                FavoriteViewModel::class,
                null,
            )
            // Because receiver is declared as Fragment, kinds 17 and 18 succeed only when the
            // fragment also implements StoreOwner. Both use a ViewModelLambda as qualifier and
            // differ only in the requested class.
            17 -> (receiver as StoreOwner).getViewModel(
                qualifier as ViewModelLambda,
                AppLaunchTracker::class,
                null,
            )
            18 -> (receiver as StoreOwner).getViewModel(
                qualifier as ViewModelLambda,
                ContextStateHost::class,
                null,
            )
            // This is the only branch that takes a ViewModelFactory as qualifier.
            19 -> (receiver as AppDialogFragment).getViewModel(
                qualifier as ViewModelFactory,
                InfoViewModel::class,
                null,
            )
            // Kinds 9, 20 and 21 all give GarlaNorPagingViewModel; each receiver owns a
            // separate instance.
            20 -> (receiver as MyTravelCardsFragment).getViewModel(
                qualifier as ViewModelInitializer,
                GarlaNorPagingViewModel::class,
                null,
            )
            21 -> (receiver as MyTripsFragment).getViewModel(
                qualifier as ViewModelInitializer,
                GarlaNorPagingViewModel::class,
                null,
            )
            // Kinds 22 and 23 share receiver and qualifier types, so one OpenDataMapFragment uses
            // two instances of this class, one for each requested class.
            22 -> (receiver as OpenDataMapFragment).getViewModel(
                qualifier as OpenDataViewModelProvider,
                MapObjectViewModel::class,
                null,
            )
            23 -> (receiver as OpenDataMapFragment).getViewModel(
                qualifier as OpenDataViewModelProvider,
                MapFilterViewModel::class,
                null,
            )
            24 -> (receiver as StoriesFragment).getViewModel(
                qualifier as ViewModelInitializer,
                StoriesViewModel::class,
                null,
            )
            // Works like kind 4: provider is invoked to build the ParametersHolder, and a result
            // of any other type makes the cast fail when the container resolves
            // SubscribesViewModel.
            25 -> {
                val fragment = receiver as SubscribesFragment
                val provider = qualifier as SubscribesArgumentProvider
                // Resolved from the container's scope rather than as a plain view model
                fragment.getKoin()
                    .get<SubscribesViewModel>(SubscribesViewModel::class, null) { provider() as ParametersHolder }
            }
            // Kind 26 works on the same SubscribesFragment as kind 25, but goes through
            // getViewModel with a ViewModelInitializer instead of the container.
            26 -> (receiver as SubscribesFragment).getViewModel(
                qualifier as ViewModelInitializer,
                FilterViewModel::class,
                null,
            )
            // VoteDetailsLazyFactory is the qualifier type for this kind only.
            27 -> (receiver as VoteDetailsFragment).getViewModel(
                qualifier as VoteDetailsLazyFactory,
                VoteViewModel::class,
                null,
            )
            // Kind 28 and the else branch request the same ProjectRepository class, from
            // RalteNoDialog and PayTravelDialogFragment respectively.
            28 -> (receiver as RalteNoDialog).getViewModel(
                qualifier as ViewModelInitializer,
                ProjectRepository::class,
                null,
            )
            else -> (receiver as PayTravelDialogFragment).getViewModel(
                qualifier as ViewModelInitializer,
                ProjectRepository::class,
                null,
            )
        }
}
