/*
 * Supplies dependencies for OpenDataMapFragment on each call, chosen by mode. Mode 0 fetches a
 * RequestFactory from Koin, mode 1 builds a ViewModelFactory over the activity's store, and any
 * other mode builds one over the fragment's own store.
 */
package app.map2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.RequestFactory
import org.koin.android.ext.android.getKoin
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
      0 -> f.getKoin().get<RequestFactory>(RequestFactory::class, null)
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
