/*
 * Applies a fragment result to OpenDataMapFragment, with mode choosing how. Mode 0 stores the
 * selected filters and moves the camera back to the view model's saved position. Any other mode
 * takes new coordinates from the result, saves them, and zooms to 15. Both paths end with
 * restoreCamera.
 */
package app.map2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.weltevik.managetogether.core.models.SelectedFilters

class FilterResultListener internal constructor(
  private val fragment: OpenDataMapFragment,
  private val mode: Int
) :
  FragmentResultListener
{
  override fun onFragmentResult(requestKey: String, result: Bundle)
  {
    val f = fragment
    when (mode)
    {
      0 ->
      {
        val filters = result.getSerializable("selected_data") as SelectedFilters
        f.mapViewModel.selectedFilters = filters
        f.targetLatitude = f.mapViewModel.latitude
        f.targetLongitude = f.mapViewModel.longitude
        f.restoreCamera()
        f.updateFavoriteButton()
      }
      else ->
      {
        // getDouble falls back to the stored latitude when the key is absent, so a result without
        // coordinates leaves the position unchanged; longitude below works the same way.
        val latitude: Double = result.getDouble("latitude", f.mapViewModel.latitude)
        f.targetLatitude = latitude
        f.mapViewModel.latitude = latitude
        val longitude: Double = result.getDouble("longitude", f.mapViewModel.longitude)
        f.targetLongitude = longitude
        f.mapViewModel.longitude = longitude
        f.zoom = 15f
        f.restoreCamera()
      }
    }
  }
}
