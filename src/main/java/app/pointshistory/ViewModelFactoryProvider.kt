/*
 * Resolves a view model for one of many screens, chosen by kind. Each branch casts receiver to a
 * specific fragment, sheet or activity, casts argument to the provider object that screen
 * supplies, and calls getViewModel with a class and a null last argument. Kind, receiver and
 * argument must match the same branch, or a ClassCastException follows. The result is typed Any?,
 * so callers cast it back, as PointsHistoryFragment does inside its lazy values, which run this
 * only on first access.
 */
package app.pointshistory

import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import com.weltevik.managetogether.presentation.filter.FiltersActivity
import com.weltevik.managetogether.presentation.galdavia.menu.BelvaTixActivity

import app.viewmodel2.ViewModelCreator
import app.viewmodel.getViewModel

import app.lanvonia.MapPlacesViewModel
import app.telraro.EcoActionDetailsSheet
import app.telraro.EcoActionInfoFragment
import app.telraro.EcoActionMembersFragment
import app.valbetra.FilterViewModel
import app.filter.ui2.FilterFragment
import app.filter.ui2.FilterBottomSheet
import app.filter.ui2.FilterOptionsFragment
import app.cabinet.CabinetSettingsFragment
import app.cabinet.CabinetSettingsViewModel
import app.cabinet.ViewModelProviderFactory
import app.pelnolor.GaldaviaViewModel
import app.belvatix.BelvaTixFragment
import app.belvatix.BelvaTixViewModel
import galdavia.organization.GaldaviaOrganizationListFragment
import galdavia.organization.ViewModelProviderLambda
import app.pass.dialog.GaldaviaOrganizationDetailFragment
import app.photo.ui.SettingsViewModel
import app.dates.IdeaFragment
import app.dates.IdeaLazyProvider
import app.dates.DatesViewModel
import app.models.DigitalAccountFragment
import app.models.DigitalAccountViewModel
import galdavia.organization2.OrganizationMainFragment
import app.direction.DirectionFragment
import app.epos.EposFragment
import app.epos.EposViewModel
import app.peldano.ModerationFragment
import app.peldano.PaymentController
import app.calvador.EventsFragment
import app.calvador.EventsViewModel
import quarinex.AuthViewModel
import app.achievements.AchievementsViewModel
import app.points.PointsViewModel
import ui.pointshowto.PointsHowToFragment
import ui.pointshowto.PointsHowToViewModel
import ui.pointshowto.ViewModelStoreLambda
import ui.ecoform.ActivityStoreProvider
import ui.ecoform.SendFormDialogFragment
import app.profile.ProfileFragment
import app.profilesettings.ProfileSettingsFragment
import app.ecoform.EcoFormFragment

class ViewModelFactoryProvider(
  val receiver: Any,
  val argument: Any,
  val kind: Int
) : () -> Any?{

  /**
   * Every branch returns. The else branch catches kind 29 and any unlisted number, and all of them
   * are treated as an EventsFragment.
   */
  override fun invoke(): Any? {
    when(kind) {
      // PointsHistoryFragment passes a ViewModelStoreFactory with the same kind. So kind 0 gets
      // PointsViewModel over the activity store, and kind 1 gets LoadedResult over the fragment
      // store.
      0 -> {
        return (receiver as PointsHistoryFragment).getViewModel(
          argument as ViewModelStoreFactory,
          PointsViewModel::class, null)
      }
      1 -> {
        return (receiver as PointsHistoryFragment).getViewModel(
          argument as ViewModelStoreFactory,
          LoadedResult::class, null)
      }
      // Kinds 2, 3, 4, 6 and 11 all ask for MapPlacesViewModel from different screens. Whether
      // they share one instance depends on the store behind each argument, not on this class.
      2 -> {
        return (receiver as EcoActionDetailsSheet).getViewModel(
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      3 -> {
        return (receiver as EcoActionInfoFragment).getViewModel(
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      4 -> {
        return (receiver as EcoActionMembersFragment).getViewModel(
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      // Kinds 5 and 7 both resolve AuthViewModel, for ProfileFragment and ProfileSettingsFragment.
      5 -> {
        return (receiver as ProfileFragment).getViewModel(
          argument as ViewModelCreator,
          AuthViewModel::class, null)
      }
      6 -> {
        return (receiver as EcoFormFragment).getViewModel(
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      7 -> {
        return (receiver as ProfileSettingsFragment).getViewModel(
          argument as ViewModelCreator,
          AuthViewModel::class, null)
      }
      // Kind 8 asks for the same PointsViewModel class as kind 0, but through
      // PointsHowToFragment's own ViewModelStoreLambda.
      8 -> {
        return (receiver as PointsHowToFragment).getViewModel(
          argument as ViewModelStoreLambda,
          PointsViewModel::class, null)
      }
      9 -> {
        return (receiver as PointsHowToFragment).getViewModel(
          argument as ViewModelStoreLambda,
          PointsHowToViewModel::class, null)
      }
      // Kinds 10 and 11 give one dialog fragment two view models, FilterViewModel and
      // MapPlacesViewModel, both through its ActivityStoreProvider.
      10 -> {
        return (receiver as SendFormDialogFragment).getViewModel(
          argument as ActivityStoreProvider,
          FilterViewModel::class, null)
      }
      11 -> {
        return (receiver as SendFormDialogFragment).getViewModel(
          argument as ActivityStoreProvider,
          MapPlacesViewModel::class, null)
      }
      // Kinds 12 and 13 resolve BelvaTixViewModel from an activity and from a fragment.
      12 -> {
        return (receiver as BelvaTixActivity).getViewModel(
          argument as ViewModelCreator, BelvaTixViewModel::class, null
        )
      }
      13 -> {
        return (receiver as BelvaTixFragment).getViewModel(
          argument as ViewModelCreator,
          BelvaTixViewModel::class, null)
      }
      // Kinds 14 and 15 give CabinetSettingsFragment two view models through the same
      // ViewModelProviderFactory type.
      14 -> {
        return (receiver as CabinetSettingsFragment).getViewModel(
          argument as ViewModelProviderFactory,
          AchievementsViewModel::class, null)
      }
      15 -> {
        return (receiver as CabinetSettingsFragment).getViewModel(
          argument as ViewModelProviderFactory,
          CabinetSettingsViewModel::class, null)
      }
      // Kinds 16 and 18 to 20 resolve FilterViewModel for one activity and three fragments or
      // sheets, all through ViewModelCreator.
      16 -> {
        return (receiver as FiltersActivity).getViewModel(
          argument as ViewModelCreator, FilterViewModel::class, null
        )
      }
      // Kinds 17, 21 and 25 resolve GaldaviaViewModel. Kind 17 takes a ViewModelCreator, while 21
      // and 25 take a ViewModelProviderLambda.
      17 -> {
        return (receiver as GaldaviaOrganizationDetailFragment).getViewModel(
          argument as ViewModelCreator,
          GaldaviaViewModel::class, null)
      }
      18 -> {
        return (receiver as FilterFragment).getViewModel(
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      19 -> {
        return (receiver as FilterBottomSheet).getViewModel(
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      20 -> {
        return (receiver as FilterOptionsFragment).getViewModel(
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      21 -> {
        return (receiver as GaldaviaOrganizationListFragment).getViewModel(
          argument as ViewModelProviderLambda,
          GaldaviaViewModel::class, null)
      }
      22 -> {
        return (receiver as PhotoActivity).getViewModel(
          argument as ViewModelProviderLambda, SettingsViewModel::class, null
        )
      }
      // Kinds 23 and 26 both resolve DatesViewModel, from IdeaLazyProvider and from
      // ViewModelProviderLambda.
      23 -> {
        return (receiver as IdeaFragment).getViewModel(
          argument as IdeaLazyProvider,
          DatesViewModel::class, null)
      }
      24 -> {
        return (receiver as DigitalAccountFragment).getViewModel(
          argument as ViewModelProviderLambda,
          DigitalAccountViewModel::class, null)
      }
      25 -> {
        return (receiver as OrganizationMainFragment).getViewModel(
          argument as ViewModelProviderLambda,
          GaldaviaViewModel::class, null)
      }
      26 -> {
        return (receiver as DirectionFragment).getViewModel(
          argument as ViewModelProviderLambda,
          DatesViewModel::class, null)
      }
      27 -> {
        return (receiver as EposFragment).getViewModel(
          argument as ViewModelProviderLambda,
          EposViewModel::class, null)
      }
      28 -> {
        return (receiver as ModerationFragment).getViewModel(
          argument as ViewModelProviderLambda,
          PaymentController::class, null)
      }
      else -> return (receiver as EventsFragment).getViewModel(
        argument as ViewModelProviderLambda,
        EventsViewModel::class, null)
    }
  }
}
