/*
 * Lets one object serve as an RxJava Consumer, an RxJava Action or a Material ChipGroup listener,
 * forwarding each call to target. The method that is called and the integer purpose together
 * decide the cast: accept and run switch on purpose, while onCheckedChanged ignores it and always
 * treats target as a QrListFragment. Purpose and target type must agree, because a mismatch fails
 * with a ClassCastException only when the callback fires, not when the adapter is built.
 */
package app.company

import app.calendar.dialog.ActionInvoker
import app.callbacks.GaldaviaViewModel
import app.callbacks.QrListFragment
import app.callbacks.ResponseListener
import app.dialog.ResponseHandler
import app.dialog.TechSupportCallback
import app.dialog.TechSupportViewModel
import app.network.NetworkCallback
import app.lambda.NetworkViewModel

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Adapts [target] to a consumer, an action or a chip listener; [purpose] selects what [target] is.
 */
class CallbackAdapter(private val target: Any, private val purpose: Int) : io.reactivex.rxjava3.functions.Consumer<Any>, ChipGroup.OnCheckedChangeListener, io.reactivex.rxjava3.functions.Action {

    override fun accept(value: Any) {
        // Purposes with no branch here (14, 21, 23, 26 and anything outside 0 to 28) fall to the
        // ResponseListener cast. For example, purpose 4 with a CompanyResponseHandler target
        // forwards value to its invoke, which then picks its own branch by templateKind.
        when (purpose) {
            0 -> (target as ActionInvoker).invoke(value)
            1 -> (target as CompanyResponseHandler).invoke(value)
            2 -> (target as CompanyResponseHandler).invoke(value)
            3 -> (target as ActionInvoker).invoke(value)
            4 -> (target as CompanyResponseHandler).invoke(value)
            5 -> (target as CompanyResponseHandler).invoke(value)
            6 -> (target as CompanyResponseHandler).invoke(value)
            7 -> (target as ActionInvoker).invoke(value)
            8 -> (target as CompanyResponseHandler).invoke(value)
            9 -> (target as ActionInvoker).invoke(value)
            10 -> (target as CompanyResponseHandler).invoke(value)
            11 -> (target as ActionInvoker).invoke(value)
            12 -> (target as CompanyResponseHandler).invoke(value)
            13 -> (target as NetworkCallback).invoke(value)
            15 -> (target as NetworkCallback).invoke(value)
            16 -> (target as NetworkCallback).invoke(value)
            17 -> (target as TechSupportCallback).invoke(value)
            18 -> (target as ResponseHandler).invoke(value)
            19 -> (target as ResponseHandler).invoke(value)
            20 -> (target as ResponseHandler).invoke(value)
            22 -> (target as TechSupportCallback).invoke(value)
            24 -> (target as ActionInvoker).invoke(value)
            25 -> (target as ResponseListener).invoke(value)
            27 -> (target as ResponseListener).invoke(value)
            28 -> (target as ActionInvoker).invoke(value)
            else -> (target as ResponseListener).invoke(value)
        }
    }

    /**
     * Purposes 14 and 21 clear the flag on the existing state object and then set it again. Any
     * other purpose requires a GaldaviaViewModel target.
     */
    override fun run() {
        // Purpose numbers are read differently here than in accept: there 14 and 21 go to
        // ResponseListener, here they expect NetworkViewModel and TechSupportViewModel.
        when (purpose) {
            14 -> {
                val viewModel = target as NetworkViewModel
                val state = viewModel.state
                state.isLoading = false
                viewModel.setState(state)
            }
            21 -> {
                val viewModel = target as TechSupportViewModel
                val state = viewModel.state
                state.isLoading = false
                viewModel.setState(state)
            }
            else -> (target as GaldaviaViewModel).setLoading(false)
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as QrListFragment
        // When the selection is cleared, the checked id matches no chip, the lookup yields null,
        // and the filter and list are left as they were.
        val view = group.findViewById<Chip>(checkedId)
        if (view != null) {
            val viewModel = fragment.viewModel
            // Each chip's tag must hold an Int filter value; a tag that is not an Int throws here.
            viewModel.selectedFilter = view.tag as Int
            // Reload the list with the newly selected filter
            fragment.viewModel.pagedList.value?.dataSource?.invalidate()
        }
    }
}
