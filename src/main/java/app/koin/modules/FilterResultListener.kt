/*
 * Applies results returned to the messages map fragment, branching on kind. Kind 0 stores the
 * returned filters in the view model and marks the host initialized, so the next tab update
 * reselects the saved chain_status tab. It then refreshes the filter UI and reloads messages. Any
 * other kind recenters the camera on a returned latitude and longitude at zoom 15.
 */
package app.koin.modules

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.weltevik.managetogether.core.models.SelectedFilters

/** Handles the selected filters (kind 0) or a picked map location returned to the messages map. */
class FilterResultListener(
    private val host: MessagesMapFragment,
    private val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val selectedFilters: SelectedFilters =
                    bundle.getSerializable("selected_data") as SelectedFilters
                host.viewModel.selectedFilters = selectedFilters
                host.initialized = true
                host.initFilters()
                host.updateFilterIcon()
                host.loadMessages(true, true, true)
            }
            else -> {
                // A missing key falls back to the view model's current center, so that axis keeps
                // its present value in both the host target and the view model.
                host.targetLatitude = bundle.getDouble("latitude", host.viewModel.centerLatitude)
                host.viewModel.centerLatitude = bundle.getDouble("latitude", host.viewModel.centerLatitude)
                host.targetLongitude = bundle.getDouble("longitude", host.viewModel.centerLongitude)
                host.viewModel.centerLongitude = bundle.getDouble("longitude", host.viewModel.centerLongitude)
                host.zoom = 15f
                host.restoreCamera()
            }
        }
    }
}
