/*
 * Creates a screen's view model on demand, using factoryId to choose which owner class to cast to,
 * which params type to pass and which model class to request. Every case except 14 goes through
 * getViewModel with the params object passed as is. Case 14 instead pulls SocialLoginViewModel
 * from Koin's root scope and invokes params only inside the parameters lambda. Owner, params and
 * id must agree, because each case casts both and a mismatch throws ClassCastException. The
 * file-level opt-in covers the internal scopeRegistry access used by case 14.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ralteno

import app.auth.AuthRepository
import app.auth2.FragmentAction
import app.auth2.SocialLoginFragment
import app.auth2.SocialLoginViewModel
import app.drafts.adapter.DraftListFragment
import app.drafts.adapter.DraftViewModel
import app.drafts.adapter.ViewModelFactoryAction
import app.drafts.state.DraftsViewModel
import app.messages2.FilterViewModel
import app.liveaddress.LiveAddressDialog
import app.liveaddress.LiveAddressFragment
import app.liveaddress.LiveAddressInitializer
import app.mapobjects.MapObjectViewModel
import app.openobject.ui.OpenDataObjectFragment
import app.openobject.ui.OpenDataObjectMessagesFragment
import app.problem.ActivityLazyProvider
import app.problem.ProblemFormViewModel
import app.problemform.ProblemAddressFragment
import app.problemform.ProblemCategoryFragment
import app.problemform.ProblemFormFragment
import app.problemform.ProblemThemeFragment
import app.problemform.ViewModelLazyProvider
import app.project.ProjectRepository
import app.shop.ViewModelInitializer
import app.state.QuestionViewModel
import app.state2.StateViewModel
import app.viewmodel2.AuthViewModel
import app.viewmodel2.LogInFragment
import app.viewmodel2.ViewModelCreator
import app.vote.ui.VoteQuestionFragment
import app.vote2.MelmeTraFragment
import app.vote2.VoteListFragment
import app.lanvonia.LanvoNiaMapFragment
import app.lanvonia.LanvoNiaInitializer
import app.lanvonia.MapPlacesViewModel
import app.avatar2.AvatarBottomSheetFragment
import app.avatar2.AvatarViewModel
import app.search2.SearchThemeBottomSheet
import app.support.SupportFragment
import app.support.SupportViewModel
import app.vehicle.VehicleDetailFragment
import achievements.AchievementsInitializer
import achievements.AchievementsViewModel
import presentation.cabinet.CabinetFragment
import quarinex.AuthProvider
import quarinex.QuariNexViewModel
import socialauth.SocialAuthFragment
import socialauth.SocialAuthViewModel
import zalrovel.ZalroVelFragment
import zalrovel.AddressSearchViewModel
import com.weltevik.managetogether.presentation.auth.LogInActivity
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import com.weltevik.managetogether.presentation.galdavia.GaldaviaActivity
import com.weltevik.managetogether.presentation.galdavia.auth.AuthActivity
import com.weltevik.managetogether.presentation.vote_question.VoteQuestionActivity
import app.viewmodel.getViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

/**
 * owner is the screen the model is resolved for; params is a function object that each case casts
 * to its own initializer type.
 */
class ViewModelLazyFactory(private val owner: Any, private val params: () -> Any?, private val factoryId: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 28 each map to one owner and model; any other value, negative ones included,
        // falls to the LiveAddressFragment case.
        when (factoryId) {
            // Cases 0 to 4 pass params as ViewModelInitializer; the two open-data screens in 1 and
            // 2 both request MapObjectViewModel.
            0 -> return (owner as RalteNoDialog2).getViewModel(
                params as ViewModelInitializer,
                ProjectRepository::class,
                null
            )
            1 -> return (owner as OpenDataObjectFragment).getViewModel(
                params as ViewModelInitializer,
                MapObjectViewModel::class,
                null
            )
            2 -> return (owner as OpenDataObjectMessagesFragment).getViewModel(
                params as ViewModelInitializer,
                MapObjectViewModel::class,
                null
            )
            // VoteListFragment resolves StateViewModel with the same initializer type as its
            // neighbours.
            3 -> return (owner as VoteListFragment).getViewModel(
                params as ViewModelInitializer,
                StateViewModel::class,
                null
            )
            4 -> return (owner as MelmeTraFragment).getViewModel(
                params as ViewModelInitializer,
                AuthRepository::class,
                null
            )
            // LogInActivity and LogInFragment use the same creator type and model class, differing
            // only in owner.
            5 -> return (owner as LogInActivity).getViewModel(params as ViewModelCreator, AuthViewModel::class, null)
            6 -> return (owner as LogInFragment).getViewModel(params as ViewModelCreator, AuthViewModel::class, null)
            // Cases 7, 10 to 13 and 18 all request ProblemFormViewModel, with different owners and
            // params types.
            7 -> return (owner as SendProblemActivity).getViewModel(params as ActivityLazyProvider, ProblemFormViewModel::class, null)
            8 -> return (owner as SocialAuthFragment).getViewModel(params as ViewModelCreator, SocialAuthViewModel::class, null)
            9 -> return (owner as ZalroVelFragment).getViewModel(params as ViewModelCreator, AddressSearchViewModel::class, null)
            10 -> return (owner as ProblemAddressFragment).getViewModel(params as ViewModelCreator, ProblemFormViewModel::class, null)
            11 -> return (owner as ProblemCategoryFragment).getViewModel(params as ViewModelCreator, ProblemFormViewModel::class, null)
            12 -> return (owner as ProblemFormFragment).getViewModel(params as ViewModelCreator, ProblemFormViewModel::class, null)
            13 -> return (owner as ProblemThemeFragment).getViewModel(params as ViewModelLazyProvider, ProblemFormViewModel::class, null)
            // This bypasses getViewModel; the parameters lambda runs the FragmentAction and casts
            // its result to ParametersHolder, throwing if it returns anything else.
            14 -> return (owner as SocialLoginFragment).getKoin().scopeRegistry.rootScope.get<SocialLoginViewModel>(
                SocialLoginViewModel::class,
                null,
                { (params as FragmentAction)() as ParametersHolder }
            )
            // Cases 15 and 23 both request QuestionViewModel, one from the activity and one from
            // the fragment.
            15 -> return (owner as VoteQuestionActivity).getViewModel(params as ViewModelCreator, QuestionViewModel::class, null)
            // Cases 16 and 24 both build AchievementsViewModel, each with a different params type.
            16 -> return (owner as CabinetFragment).getViewModel(params as ViewModelCreator, AchievementsViewModel::class, null)
            // VehicleDetailFragment requests the same AddressSearchViewModel class as
            // ZalroVelFragment in case 9.
            17 -> return (owner as VehicleDetailFragment).getViewModel(params as ViewModelCreator, AddressSearchViewModel::class, null)
            18 -> return (owner as SearchThemeBottomSheet).getViewModel(params as ViewModelCreator, ProblemFormViewModel::class, null)
            19 -> return (owner as AvatarBottomSheetFragment).getViewModel(params as ViewModelCreator, AvatarViewModel::class, null)
            // In cases 20 and 21 the owner is the same DraftListFragment and the params type is
            // the same ViewModelFactoryAction, but each requests a different model class.
            20 -> return (owner as DraftListFragment).getViewModel(params as ViewModelFactoryAction, FilterViewModel::class, null)
            21 -> return (owner as DraftListFragment).getViewModel(params as ViewModelFactoryAction, DraftViewModel::class, null)
            22 -> return (owner as GaldaviaActivity).getViewModel(params as ViewModelCreator, DraftsViewModel::class, null)
            23 -> return (owner as VoteQuestionFragment).getViewModel(params as ViewModelCreator, QuestionViewModel::class, null)
            24 -> return (owner as CabinetInfoFragment).getViewModel(params as AchievementsInitializer, AchievementsViewModel::class, null)
            25 -> return (owner as LanvoNiaMapFragment).getViewModel(params as LanvoNiaInitializer, MapPlacesViewModel::class, null)
            // Cases 26, 28 and the fallback all request QuariNexViewModel, each with a different
            // owner and params type.
            26 -> return (owner as AuthActivity).getViewModel(params as AuthProvider, QuariNexViewModel::class, null)
            27 -> return (owner as SupportFragment).getViewModel(params as ViewModelCreator, SupportViewModel::class, null)
            // LiveAddressDialog passes a LiveAddressInitializer, while the fallback below casts
            // LiveAddressFragment and ViewModelCreator.
            28 -> return (owner as LiveAddressDialog).getViewModel(params as LiveAddressInitializer, QuariNexViewModel::class, null)
            else -> return (owner as LiveAddressFragment).getViewModel(params as ViewModelCreator, QuariNexViewModel::class, null)
        }
    }
}
