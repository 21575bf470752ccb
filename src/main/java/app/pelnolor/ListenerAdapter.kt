/*
 * Adapts one wrapped object to four listener interfaces: RxJava Consumer and Action,
 * FragmentResultListener and ChipGroup's checked-change listener. For Consumer calls, the numeric
 * id only chooses which type object is cast to before its invoke runs. Callers must therefore pair
 * each id with a matching object, or accept fails with ClassCastException. The other three
 * callbacks ignore id and each cast to one fixed type.
 */
package app.pelnolor

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.callbacks.CallbackAction
import app.callbacks.ResponseCallback
import app.dates.DraftAdapter
import app.dates.IdeaResponseHandler
import app.filter.ui2.FilterFragment
import app.belvatix.BelvaTixCallbacks
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import galdavia.organization.GaldaviaOrganizationListFragment
import app.pelnolor.LoadingToggleHandler as BaseUiState
import app.pelnolor.OrganizationResponseHandler as HashSetTypeToken

/** Forwards listener calls to [object]; [id] selects how the wrapped object is used. */
class ListenerAdapter(
    val `object`: Any,
    val id: Int,
) :
    Consumer<Any>, Action, FragmentResultListener,
    ChipGroup.OnCheckedChangeListener {
    /** The same call for callers that hold it as a function (FormResultListener). */
    operator fun invoke(value: Any?) = accept(value ?: Unit)

    /**
     * Ids map to casts as follows: 0 to ResponseCallback; 1, 6, 15, 18, 22, 24 and 27 to
     * BelvaTixCallbacks; 2, 3, 5, 7, 8, 9, 10 and 12 to HashSetTypeToken; 11 to BaseUiState; 19 to
     * CallbackAction; 23 to DraftAdapter. The ids 16, 17, 20, 21, 25, 26 and 28, and every
     * unlisted id such as 4, 13 or 14, go to IdeaResponseHandler. For example,
     * GaldaviaViewModel.refresh wraps HashSetTypeToken with id 12, which lands on the
     * HashSetTypeToken branch. value is never null here, because the invoke operator substitutes
     * Unit for null.
     */
    override fun accept(value: Any) {
        when (id) {
            0 -> (`object` as ResponseCallback)
                .invoke(
                    value
                )

            1 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            2 -> (`object` as HashSetTypeToken).invoke(value)
            3 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            5 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            6 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            7 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            8 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            9 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            10 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            11 -> (`object` as BaseUiState)
                .invoke(
                    value
                )

            12 -> (`object` as HashSetTypeToken)
                .invoke(
                    value
                )

            15 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            16 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            17 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            18 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            19 -> (`object` as CallbackAction).invoke(value)
            20 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            21 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            22 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            23 -> (`object` as DraftAdapter)
                .invoke(
                    value
                )

            24 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            25 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            26 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            27 -> (`object` as BelvaTixCallbacks)
                .invoke(
                    value
                )

            28 -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )

            else -> (`object` as IdeaResponseHandler)
                .invoke(
                    value
                )
        }
    }

    /**
     * checkedId is the chip now checked. findViewById returns null when it matches no chip, for
     * instance the no-selection id, and then neither selectedFilterId nor the list changes. The
     * chip's tag must be an Int, or the cast throws.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // This listener is only usable when object is a GaldaviaOrganizationListFragment, whatever
        // id was given.
        val fragment = `object` as GaldaviaOrganizationListFragment
        val ORG_KEY = GaldaviaOrganizationListFragment.ORG_KEY
        group.findViewById<Chip?>(checkedId)?.let { chip ->
            val viewModel = fragment.viewModel
            viewModel.selectedFilterId = chip.tag as Int

            // If pagedList has no value yet, there is nothing to invalidate and only
            // selectedFilterId changes. Otherwise, invalidating the current DataSource makes the
            // list built by LivePagedListBuilder create a new one from its factory.
            fragment.viewModel.pagedList
                .value?.dataSource?.invalidate()
        }
    }

    /**
     * requestKey and result are ignored; any fragment result triggers FilterFragment.refresh on
     * object.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = `object` as FilterFragment
        val bindingCache = FilterFragment.bindingCache
        fragment.refresh()
    }

    /**
     * Used as an RxJava Action; it casts object to GaldaviaViewModel regardless of id and always
     * switches it to ErrorState.
     */
    override fun run() {
        (`object` as GaldaviaViewModel).switchMode(false)
    }
}
