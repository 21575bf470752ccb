/*
 * Puts five callback interfaces onto one class: RxJava Action and Consumer,
 * FragmentResultListener, the Play services OnSuccessListener and the SwipeRefreshLayout refresh
 * listener. kind decides how target is cast in accept and run, while the other three callbacks
 * ignore kind and assume a fixed target type. A target of the wrong type throws ClassCastException
 * when the callback fires, not when the object is built.
 */
package zalrovel

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth2.FragmentAction
import app.avatar2.MapSearchAction
import app.details.MapInteractionListener
import app.drafts.adapter.ClickCallback
import app.drafts.adapter.DraftListFragment
import app.drafts.adapter.DraftViewModel
import app.mapobjects.MapObjectCallback
import app.photos.DismissHandler
import app.problemform.ProblemAddressFragment
import app.state.StateConsumer
import app.state.VoteResponseHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.VoteData
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import presentation.cabinet.CabinetModules

// One listener class for several callback kinds; `kind` selects what `target` is.
class DelegatingCallback(val target: Any, val kind: Int) :
    Action,
    Consumer<Any>,
    FragmentResultListener,
    OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun accept(o: Any) {
        // Kinds are grouped by target type. Any kind not listed, such as 0, 4, 5, 7 or 23, goes to
        // ClickCallback.
        when (kind) {
            1, 2, 3 -> (target as EvacuationResultHandler).invoke(o)
            6 -> (target as MapInteractionListener).invoke(o)
            8, 11 -> (target as StateConsumer).invoke(o)
            // The generic cast is unchecked: at runtime only the outer BasicResponse type is
            // verified.
            9, 12 -> (target as VoteResponseHandler).invoke(o as BasicResponse<VoteData, Void>)
            10, 13 -> (target as MapObjectCallback).invoke(o)
            14, 15, 17, 20, 21 -> (target as MapSearchAction).invoke(o)
            16, 19, 22, 25 -> (target as CabinetModules).invoke(o)
            18, 27 -> (target as DismissHandler).invoke(o)
            else -> (target as ClickCallback).invoke(o)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as ProblemAddressFragment
        val problem = fragment.viewModel.problem
        if (problem != null) {
            // Each coordinate falls back to the problem's current value when the bundle lacks the
            // key. It is written to both the fragment and the problem, and zoom is reset to 15.
            // Without a problem, nothing changes, but updateSelectedLocation still runs.
            fragment.latitude = bundle.getDouble("latitude", problem.mapObjectData.latitude)
            problem.mapObjectData.latitude = bundle.getDouble("latitude", problem.mapObjectData.latitude)
            fragment.longitude = bundle.getDouble("longitude", problem.mapObjectData.longitude)
            problem.mapObjectData.longitude = bundle.getDouble("longitude", problem.mapObjectData.longitude)
            fragment.zoom = 15f
        }
        fragment.updateSelectedLocation()
    }

    override fun onRefresh() {
        val fragment = target as DraftListFragment
        fragment.viewModel.refresh()
        // After reloading the drafts, true is posted to mainViewModel's refreshEvent.
        fragment.mainViewModel.refreshEvent.postValue(true)
    }

    override fun onSuccess(o: Any?) {
        (target as DismissHandler).invoke(o)
    }

    override fun run() {
        // Kind 0 clears the loading flag on the view model's state and republishes it; kind 5 runs
        // a fragment action; every other kind reloads the drafts.
        when (kind) {
            0 -> {
                val vm = target as AddressSearchViewModel
                vm.state.isLoading = false
                vm.postState(vm.state)
            }
            5 -> (target as FragmentAction).invoke()
            else -> (target as DraftViewModel).reload()
        }
    }
}
