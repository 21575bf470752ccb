/*
 * Routes the points history screen's callbacks by kind. Kind 0 feeds a paged list into the
 * adapter. Kind 1 swaps the progress bar and the list from a load state. Any other kind navigates
 * with a string from a tapped link. The fragment builds one instance per kind and gives them to
 * its observers and to the adapter.
 */
package app.pointshistory

import androidx.paging.PagedList

import app.screens.EposOrMessageScreen
import app.ui.LoadState
import app.ui.AlternateConfigMode as Loading
import app.ui.DefaultConfigMode.FIRST as NotLoading
import app.ui.views.setVisible

import com.weltevik.managetogether.core.models.PointHistory

class HistoryEventHandler(
  val fragment: PointsHistoryFragment,
  val kind: Int
) : (Any) -> Unit {

  override fun invoke(value: Any) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val pagedData = value as PagedList<PointHistory>
        (fragment.adapter.value as PointHistoryAdapter).submitList(pagedData)
      }

      1 -> {
        val loadState = value as LoadState
        val adapter = fragment.adapter.value as PointHistoryAdapter
        // Switches between list and progress only while nothing is shown yet
        if(adapter.itemCount == 0) {
          // Load states other than these two leave both views as they are.
          if(loadState == Loading) {
            fragment.binding.rvPoints.setVisible(false, false)
            fragment.binding.progress.setVisible(true, false)
          } else if(loadState == NotLoading) {
            fragment.binding.rvPoints.setVisible(true, false)
            fragment.binding.progress.setVisible(false, false)
          }
        }
      }

      else -> {
        // When this runs as the adapter's link handler, the string holds only the digits collected
        // by DigitsClickSpan.
        val url = value as String
        val router = (fragment.historyViewModel.value as LoadedResult).router
        router.navigateTo(EposOrMessageScreen(null, url))
      }
    }
  }
}
