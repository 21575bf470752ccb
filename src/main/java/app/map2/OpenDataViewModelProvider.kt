package app.map2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.di.DiContainer
import app.ui.RequestFactory
import app.util.UiHelpers
import app.viewmodel.ViewModelFactory

class OpenDataViewModelProvider internal constructor(
  private val fragment: OpenDataMapFragment,
  private val mode: Int
) :
  () -> Any?
{
  override fun invoke(): Any?
  {
    val f = fragment
    return when (mode)
    {
      // Mode 0 takes RequestFactory from the root DI scope.
      0 -> (UiHelpers.koinHolder(f).container as DiContainer).rootScope().get(RequestFactory::class, null)
      1 ->
      {
        // the activity scope is shared with other fragments
        val owner: ViewModelStoreOwner = f.requireActivity()
        val activity: FragmentActivity = f.requireActivity()
        ViewModelFactory(owner.viewModelStore, activity)
      }
      else -> ViewModelFactory(f.viewModelStore, f)
    }
  }
}
