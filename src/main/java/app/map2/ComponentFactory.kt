/*
 * Builds objects for a shared callback whose integer kind picks what it makes. Most kinds read the
 * first argument as a Koin Scope and fill each constructor parameter through get(), which resolves
 * a dependency by the parameter's inferred type. Two kinds inflate view bindings from a
 * LayoutInflater and a parent ViewGroup, two dismiss a dialog fragment, and a few construct
 * objects that take no dependencies. Because the type is Function2<Any?, Any?, Any>, one class can
 * stand in for many two-argument lambdas, at the cost of unchecked casts.
 */
package app.map2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import achievements.AchievementsViewModel
import app.avatar2.AvatarViewModel
import app.binding.ItemButtonBinding
import app.binding.RecyclerListBinding2
import app.cabinet.CabinetSettingsViewModel
import app.drafts.adapter.DraftViewModel
import app.drafts.state.DraftsViewModel
import app.lanvonia.MapPlacesViewModel
import app.valbetra.FilterViewModel
import app.obmetro.ObmeTroViewModel
import app.mapobjects.MapObjectViewModel
import app.pointshistory.LoadedResult as PointsHistoryViewModel
import app.problem.ProblemFormViewModel
import app.pelnolor.GaldaviaViewModel
import app.belvatix.BelvaTixViewModel
import app.subscribes.SubscribesViewModel
import app.viewmodel2.AuthViewModel
import app.vote.VoteViewModel
import app.state.QuestionViewModel
import socialauth.SocialAuthViewModel
import stories.StoriesViewModel
import ui.cabinet.CabinetStateViewModel
import ui.pointshowto.PointsHowToViewModel
import zalrovel.EvacuationViewModel
import app.auth.AuthRepository
import profile.ProfileViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Shared two-argument factory; [kind] selects a view model definition,
 * a view binding inflater or a dialog dismiss callback.
 */
class ComponentFactory(val kind: Int) :
    Function2<Any?, Any?, Any> {
    /**
     * The arguments must match the kind: passing a LayoutInflater with kind 0, for example, fails
     * with ClassCastException at the cast. Any kind outside 0 to 28, negatives included, falls
     * through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> with(p1 as Scope) { ObmeTroViewModel(get()) }
        1 -> with(p1 as Scope) { StoriesViewModel(get(), get()) }
        // The last dependency comes from the call-site parameters in p2 rather than from the
        // scope, so p2 must be a ParametersHolder for this kind.
        2 -> with(p1 as Scope) { SubscribesViewModel(get(), get(), get(), (p2 as ParametersHolder).get()) }
        3 -> with(p1 as Scope) { AuthRepository(get(), get(), get()) }
        4 -> with(p1 as Scope) { VoteViewModel(get(), get(), get()) }
        5 -> with(p1 as Scope) { QuestionViewModel(get(), get(), get()) }
        6 -> with(p1 as Scope) { MapObjectViewModel(get(), get()) }
        7 -> with(p1 as Scope) { AuthViewModel(get(), get(), get(), get()) }
        8 -> with(p1 as Scope) { ProblemFormViewModel(get(), get(), get()) }
        9 -> with(p1 as Scope) { SocialAuthViewModel(get(), get()) }
        10 -> with(p1 as Scope) { EvacuationViewModel(get()) }
        11 -> with(p1 as Scope) { app.auth2.SocialAuthViewModel(get(), get(), get(), get()) }
        // The parent supplies layout parameters, but attachToParent is false, so the caller must
        // add the root view itself.
        12 -> ItemButtonBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
        13 -> RecyclerListBinding2.inflate(p1 as LayoutInflater, p2 as ViewGroup)
        14 -> with(p1 as Scope) { AchievementsViewModel(get(), get(), get()) }
        15 -> with(p1 as Scope) { CabinetSettingsViewModel(get(), get()) }
        // This object takes no dependencies, so both arguments are ignored; kinds 23 and 24 work
        // the same way.
        16 -> CabinetStateViewModel()
        17 -> with(p1 as Scope) { AvatarViewModel(get(), get(), get()) }
        18 -> with(p1 as Scope) { DraftViewModel(get(), get(), get()) }
        19 -> with(p1 as Scope) { DraftsViewModel(get(), get(), get()) }
        20 -> with(p1 as Scope) { MapPlacesViewModel(get(), get(), get(), get()) }
        21 -> with(p1 as Scope) { quarinex.AuthViewModel(get(), get(), get()) }
        22 -> with(p1 as Scope) { ProfileViewModel(get(), get()) }
        23 -> PointsHistoryViewModel()
        24 -> PointsHowToViewModel()
        // Unit is returned explicitly because the result type is non-null Any; kind 26 behaves
        // identically.
        25 -> {
            (p1 as AppCompatDialogFragment).dismiss()
            Unit
        }
        26 -> {
            (p1 as AppCompatDialogFragment).dismiss()
            Unit
        }
        27 -> with(p1 as Scope) { BelvaTixViewModel(get(), get(), get()) }
        28 -> with(p1 as Scope) { FilterViewModel(get(), get()) }
        else -> with(p1 as Scope) { GaldaviaViewModel(get(), get(), get()) }
    }
}
