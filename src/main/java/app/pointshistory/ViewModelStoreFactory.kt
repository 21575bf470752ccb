package app.pointshistory

import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Kind 0 scopes view models to the host activity, so they are shared with other fragments there;
 * any other kind scopes them to this fragment alone.
 */
class ViewModelStoreFactory(
  val fragment: PointsHistoryFragment,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any {
    when(kind) {
      0 -> {
        val activity = fragment.requireActivity()
        return ViewModelOwner(
          activity.viewModelStore,
          fragment.requireActivity()
        )
      }
      else -> {
        return ViewModelOwner(
          fragment.viewModelStore,
          fragment
        )
      }
    }
  }

}
