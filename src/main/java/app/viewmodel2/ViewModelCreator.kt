/*
 * Builds the factory object a screen uses for its view models, choosing the case by a numeric
 * index rather than by type checks. Each instance holds an owner and an index; invoking it casts
 * the owner to the type tied to that index and builds a new result on every call. Most branches
 * pass a ViewModelStore, together with the object that owns that store, to ViewModelFactory.
 * Activities and some fragments and sheets hand over their own store, while many fragments hand
 * over their host activity's store and the activity itself.
 */
package app.viewmodel2

import app.avatar2.AvatarBottomSheetFragment
import app.brarolor.LanvoNiaFragment
import app.telraro.EcoActionDetailsSheet
import app.telraro.EcoActionInfoFragment
import app.telraro.EcoActionMembersFragment
import app.filter.ui2.FilterBottomSheet
import app.filter.ui2.FilterFragment
import app.filter.ui2.FilterResultFragment
import app.host.HostActivity
import app.hostscreen.HostScreen
import app.liveaddress.LiveAddressFragment
import app.pass.dialog.GaldaviaOrganizationDetailFragment
import app.problemform.ProblemAddressFragment
import app.problemform.ProblemCategoryFragment
import app.problemform.ProblemFormFragment
import app.belvatix.BelvaTixFragment
import app.search2.SearchThemeBottomSheet
import app.ui.BaseViewModelFragment
import app.ui.RequestFactory
import app.viewmodel.ViewModelFactory
import app.vote.ui.VoteQuestionFragment as VoteFragment
import app.account.AccountFragment
import app.settings.SettingsFragment
import com.weltevik.managetogether.presentation.auth.LogInActivity
import com.weltevik.managetogether.presentation.filter.FiltersActivity
import com.weltevik.managetogether.presentation.galdavia.GaldaviaActivity
import com.weltevik.managetogether.presentation.galdavia.menu.BelvaTixActivity
import com.weltevik.managetogether.presentation.vote_question.VoteQuestionActivity
import presentation.cabinet.CabinetFragment
import socialauth.SocialAuthFragment
import ui.cabinet.CabinetSphereDialog
import org.koin.android.ext.android.getKoin
import zalrovel.ZalroVelFragment

/**
 * owner is untyped, so the caller must pair it with the matching index: a mismatch throws
 * ClassCastException when invoked, and a null owner also fails the cast.
 */
class ViewModelCreator(
    val owner:Any?,
    val index:Int
):()->Any {
    /**
     * Implementing the () -> Any function type lets an instance be passed wherever a no-argument
     * provider is expected. Because the result is Any, the caller must cast it.
     */
    override fun invoke(): Any = when(index){
        // Activity owners such as this one pass their own viewModelStore and themselves.
        0 -> ViewModelFactory(
            (owner as LogInActivity).viewModelStore,
            (owner as LogInActivity)
        )
        // Any BaseViewModelFragment subclass fits here. requireActivity throws
        // IllegalStateException when the fragment is not attached, so invoke must run after
        // attachment; the same holds for every requireActivity branch.
        1 -> ViewModelFactory(
            (owner as BaseViewModelFragment<*>).requireActivity().viewModelStore,
            (owner as BaseViewModelFragment<*>).requireActivity()
        )
        // This fragment passes its own store, unlike most fragment branches, which pass their
        // activity's.
        2 -> ViewModelFactory(
            (owner as SocialAuthFragment).viewModelStore,
            (owner as SocialAuthFragment)
        )
        3 -> ViewModelFactory(
            (owner as ZalroVelFragment).viewModelStore,
            (owner as ZalroVelFragment)
        )
        4 -> ViewModelFactory(
            (owner as ProblemAddressFragment).requireActivity().viewModelStore,
            (owner as ProblemAddressFragment).requireActivity()
        )
        5 -> ViewModelFactory(
            (owner as ProblemCategoryFragment).requireActivity().viewModelStore,
            (owner as ProblemCategoryFragment).requireActivity()
        )
        6 -> ViewModelFactory(
            (owner as ProblemFormFragment).requireActivity().viewModelStore,
            (owner as ProblemFormFragment).requireActivity()
        )
        7 -> ViewModelFactory(
            (owner as VoteQuestionActivity).viewModelStore,
            (owner as VoteQuestionActivity)
        )
        8 -> ViewModelFactory(
            (owner as CabinetFragment).requireActivity().viewModelStore,
            (owner as CabinetFragment).requireActivity()
        )
        9 -> ViewModelFactory(
            (owner as HostActivity).viewModelStore,
            (owner as HostActivity)
        )
        // The bottom sheets at 10 and 11 use their own store, while the sheets at 16 and 28 use
        // their activity's.
        10 -> ViewModelFactory(
            (owner as SearchThemeBottomSheet).viewModelStore,
            (owner as SearchThemeBottomSheet)
        )
        11 -> ViewModelFactory(
            (owner as AvatarBottomSheetFragment).viewModelStore,
            (owner as AvatarBottomSheetFragment)
        )
        12 -> ViewModelFactory(
            (owner as GaldaviaActivity).viewModelStore,
            (owner as GaldaviaActivity)
        )
        13 -> ViewModelFactory(
            (owner as VoteFragment).requireActivity().viewModelStore,
            (owner as VoteFragment).requireActivity()
        )
        // HostScreen supplies its own viewModelStore directly, as the activity branches do.
        14 -> ViewModelFactory(
            (owner as HostScreen).viewModelStore,
            (owner as HostScreen)
        )
        15 -> ViewModelFactory(
            (owner as LiveAddressFragment).requireActivity().viewModelStore,
            (owner as LiveAddressFragment).requireActivity()
        )
        16 -> ViewModelFactory(
            (owner as EcoActionDetailsSheet).requireActivity().viewModelStore,
            (owner as EcoActionDetailsSheet).requireActivity()
        )
        17 -> ViewModelFactory(
            (owner as EcoActionInfoFragment).requireActivity().viewModelStore,
            (owner as EcoActionInfoFragment).requireActivity()
        )
        18 -> ViewModelFactory(
            (owner as EcoActionMembersFragment).requireActivity().viewModelStore,
            (owner as EcoActionMembersFragment).requireActivity()
        )
        19 -> ViewModelFactory(
            (owner as LanvoNiaFragment).requireActivity().viewModelStore,
            (owner as LanvoNiaFragment).requireActivity()
        )
        20 -> ViewModelFactory(
            (owner as AccountFragment).requireActivity().viewModelStore,
            (owner as AccountFragment).requireActivity()
        )
        21 -> ViewModelFactory(
            (owner as SettingsFragment).requireActivity().viewModelStore,
            (owner as SettingsFragment).requireActivity()
        )
        // Index 22 is an activity with its own store, while 23 is a fragment that passes the
        // activity's store.
        22 -> ViewModelFactory(
            (owner as BelvaTixActivity).viewModelStore,
            (owner as BelvaTixActivity)
        )
        23 -> ViewModelFactory(
            (owner as BelvaTixFragment).requireActivity().viewModelStore,
            (owner as BelvaTixFragment).requireActivity()
        )
        24 -> ViewModelFactory(
            (owner as FiltersActivity).viewModelStore,
            (owner as FiltersActivity)
        )
        25 -> ViewModelFactory(
            (owner as GaldaviaOrganizationDetailFragment).requireActivity().viewModelStore,
            (owner as GaldaviaOrganizationDetailFragment).requireActivity()
        )
        // Unlike the other branches, this returns a RequestFactory fetched from the Koin
        // container with no qualifier, not a ViewModelFactory.
        26 -> (owner as CabinetSphereDialog).getKoin().get(RequestFactory::class, null)
        27 -> ViewModelFactory(
            (owner as FilterFragment).requireActivity().viewModelStore,
            (owner as FilterFragment).requireActivity()
        )
        // Index 28 is the last explicit case. Every other value, including negatives and anything
        // above 28, falls to the else branch, which expects a FilterResultFragment.
        28 -> ViewModelFactory(
            (owner as FilterBottomSheet).requireActivity().viewModelStore,
            (owner as FilterBottomSheet).requireActivity()
        )
        else -> ViewModelFactory(
            (owner as FilterResultFragment).requireActivity().viewModelStore,
            (owner as FilterResultFragment).requireActivity()
        )
    }
}
