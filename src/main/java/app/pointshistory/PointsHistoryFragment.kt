/*
 * Shows a paged history list. PointsViewModel's pagedList fills the adapter, and its loadingStatus
 * swaps the list and the progress bar while the list is empty. LoadedResult's state goes to
 * viewStateObserver, and LoadedResult's router handles digit links tapped in rows.
 */
package app.pointshistory

import app.binding.FragmentPointsHistoryBinding

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.company.ViewStateObserver
import app.ui3.viewBinding
import app.calendar.dialog.ListObserver
import app.points.PointsViewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.vote.ui.ComponentSupplier

import com.weltevik.managetogether.R

class PointsHistoryFragment : BaseFragment<ConfigHolder>() {

  companion object {}

  override fun getLayoutId(): Int {
    return R.layout.fragment_points_history
  }

  /**
   * Kind 0 resolves PointsViewModel through a factory over the host activity's view-model store,
   * not this fragment's. NONE skips locking, since these values are read in lifecycle and click
   * callbacks.
   */
  val balanceViewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(
    this, ViewModelStoreFactory(
      this, 0
    ), 0
  ))
  /**
   * Kind 1 resolves LoadedResult through a factory over this fragment's own store.
   */
  val historyViewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(
    this, ViewModelStoreFactory(
      this, 1
    ), 1
  ))
  val binding: FragmentPointsHistoryBinding by viewBinding(PointsHistoryBindingFunction)
  val adapter = lazy(ComponentSupplier(
    this, 2
  ))
  val viewStateObserver = ViewStateObserver(this, 26)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val rv = binding.rvPoints
    // A vertical, non-reversed list, so entries appear in the paged list's order from top to
    // bottom.
    rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    // All wiring runs on each view creation. Observing with viewLifecycleOwner drops the observers
    // when the view is destroyed, so a recreated view does not stack duplicates.
    rv.adapter = adapter.value as PointHistoryAdapter
    (adapter.value as PointHistoryAdapter).linkHandler = HistoryEventHandler(
      this, 2
    )
    (historyViewModel.value as LoadedResult).state.observe(viewLifecycleOwner,
      viewStateObserver)
    (balanceViewModel.value as PointsViewModel).pagedList.observe(viewLifecycleOwner,
      ListObserver(29, HistoryEventHandler(
        this, 0
      )))
    (balanceViewModel.value as PointsViewModel).loadingStatus.observe(viewLifecycleOwner,
      ListObserver(29, HistoryEventHandler(
        this, 1
      )))
  }
}
