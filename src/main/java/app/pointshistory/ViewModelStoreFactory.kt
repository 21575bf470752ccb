/*
 * Builds the ViewModelFactory for the points history fragment: kind 0 over the host activity's
 * view-model store, any other kind over the fragment's own store.
 */
package app.pointshistory

import app.viewmodel.ViewModelFactory

class ViewModelStoreFactory(
  val fragment: PointsHistoryFragment,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any {
    when(kind) {
      0 -> {
        val activity = fragment.requireActivity()
        return ViewModelFactory(
          activity.viewModelStore,
          fragment.requireActivity()
        )
      }
      else -> {
        return ViewModelFactory(
          fragment.viewModelStore,
          fragment
        )
      }
    }
  }

}
