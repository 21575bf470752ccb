package app.pointshistory

import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import com.weltevik.managetogether.presentation.filter.FiltersActivity
import com.weltevik.managetogether.presentation.galdavia.menu.BelvaTixActivity

import app.viewmodel2.ViewModelCreator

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

/**
 * Each kind pairs a receiver type, an owner provider and a view model class; receiver and argument
 * must match the casts for that kind, or a ClassCastException is thrown.
 */
class ViewModelFactoryProvider(
  val receiver: Any,
  val argument: Any,
  val kind: Int
) : () -> Any?{

  /**
   * The kind numbers are fixed by callers, so renumbering a branch silently changes which view
   * model a screen receives.
   */
  override fun invoke(): Any? {
    when(kind) {
      // Kinds 0 and 1 serve PointsHistoryFragment and pair with ViewModelStoreFactory kinds 0 and
      // 1, so the points view model is activity scoped and the history one is fragment scoped.
      0 -> {
        return o8.g_2.s(
          receiver as PointsHistoryFragment,
          argument as ViewModelStoreFactory,
          PointsViewModel::class, null)
      }
      1 -> {
        return o8.g_2.s(
          receiver as PointsHistoryFragment,
          argument as ViewModelStoreFactory,
          LoadedResult::class, null)
      }
      2 -> {
        return o8.g_2.s(
          receiver as EcoActionDetailsSheet,
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      3 -> {
        return o8.g_2.s(
          receiver as EcoActionInfoFragment,
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      4 -> {
        return o8.g_2.s(
          receiver as EcoActionMembersFragment,
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      5 -> {
        return o8.g_2.s(
          receiver as ProfileFragment,
          argument as ViewModelCreator,
          AuthViewModel::class, null)
      }
      6 -> {
        return o8.g_2.s(
          receiver as EcoFormFragment,
          argument as ViewModelCreator,
          MapPlacesViewModel::class, null)
      }
      7 -> {
        return o8.g_2.s(
          receiver as ProfileSettingsFragment,
          argument as ViewModelCreator,
          AuthViewModel::class, null)
      }
      8 -> {
        return o8.g_2.s(
          receiver as PointsHowToFragment,
          argument as ViewModelStoreLambda,
          PointsViewModel::class, null)
      }
      9 -> {
        return o8.g_2.s(
          receiver as PointsHowToFragment,
          argument as ViewModelStoreLambda,
          PointsHowToViewModel::class, null)
      }
      10 -> {
        return o8.g_2.s(
          receiver as SendFormDialogFragment,
          argument as ActivityStoreProvider,
          FilterViewModel::class, null)
      }
      11 -> {
        return o8.g_2.s(
          receiver as SendFormDialogFragment,
          argument as ActivityStoreProvider,
          MapPlacesViewModel::class, null)
      }
      // Activity receivers use h1.V_2.Q, which takes no trailing null argument, unlike the
      // fragment branches.
      12 -> {
        return h1.V_2.Q(
          receiver as BelvaTixActivity,
          argument as ViewModelCreator, BelvaTixViewModel::class
        )
      }
      13 -> {
        return o8.g_2.s(
          receiver as BelvaTixFragment,
          argument as ViewModelCreator,
          BelvaTixViewModel::class, null)
      }
      14 -> {
        return o8.g_2.s(
          receiver as CabinetSettingsFragment,
          argument as ViewModelProviderFactory,
          AchievementsViewModel::class, null)
      }
      15 -> {
        return o8.g_2.s(
          receiver as CabinetSettingsFragment,
          argument as ViewModelProviderFactory,
          CabinetSettingsViewModel::class, null)
      }
      // This is the activity counterpart of kinds 18 to 20, which give fragments the same
      // FilterViewModel class.
      16 -> {
        return h1.V_2.Q(
          receiver as FiltersActivity,
          argument as ViewModelCreator, FilterViewModel::class
        )
      }
      17 -> {
        return o8.g_2.s(
          receiver as GaldaviaOrganizationDetailFragment,
          argument as ViewModelCreator,
          GaldaviaViewModel::class, null)
      }
      18 -> {
        return o8.g_2.s(
          receiver as FilterFragment,
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      19 -> {
        return o8.g_2.s(
          receiver as FilterBottomSheet,
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      20 -> {
        return o8.g_2.s(
          receiver as FilterOptionsFragment,
          argument as ViewModelCreator,
          FilterViewModel::class, null)
      }
      21 -> {
        return o8.g_2.s(
          receiver as GaldaviaOrganizationListFragment,
          argument as ViewModelProviderLambda,
          GaldaviaViewModel::class, null)
      }
      22 -> {
        return h1.V_2.Q(
          receiver as PhotoActivity,
          argument as ViewModelProviderLambda, SettingsViewModel::class
        )
      }
      23 -> {
        return o8.g_2.s(
          receiver as IdeaFragment,
          argument as IdeaLazyProvider,
          DatesViewModel::class, null)
      }
      24 -> {
        return o8.g_2.s(
          receiver as DigitalAccountFragment,
          argument as ViewModelProviderLambda,
          DigitalAccountViewModel::class, null)
      }
      25 -> {
        return o8.g_2.s(
          receiver as OrganizationMainFragment,
          argument as ViewModelProviderLambda,
          GaldaviaViewModel::class, null)
      }
      26 -> {
        return o8.g_2.s(
          receiver as DirectionFragment,
          argument as ViewModelProviderLambda,
          DatesViewModel::class, null)
      }
      27 -> {
        return o8.g_2.s(
          receiver as EposFragment,
          argument as ViewModelProviderLambda,
          EposViewModel::class, null)
      }
      // Here the class requested is PaymentController rather than a class named as a view model.
      28 -> {
        return o8.g_2.s(
          receiver as ModerationFragment,
          argument as ViewModelProviderLambda,
          PaymentController::class, null)
      }
      else -> return o8.g_2.s(
        receiver as EventsFragment,
        argument as ViewModelProviderLambda,
        EventsViewModel::class, null)
    }
  }
}
