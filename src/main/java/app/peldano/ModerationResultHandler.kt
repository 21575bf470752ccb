/*
 * Applies the outcome of moderation requests to ModerationViewModel, with kind choosing the step:
 * starting progress, handling a response, logging an error, switching loading states, or storing
 * filters and addresses.
 */
package app.peldano

import timber.log.Timber
import app.messages2.ErrorState
import app.messages2.LoadState
import app.messages2.LoadedState
import app.messages2.ProfileState
import app.ui.OrgWorkersFilterData
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.PeldaNoAddresses
import com.weltevik.managetogether.core.models.GaldaviaSimpleResponse

class ModerationResultHandler(private val viewModel: ModerationViewModel, private val kind: Int) : (Any?) -> Unit {

	override fun invoke(data: Any?) {
		when (kind) {
			// Kinds 1 and 7 only start the progress indicator.
			1 -> { viewModel.setProgress(true)					}
			2 -> { 
				val response = data as BasicResponse<*, *>
					// Unlike ModerationFlagHandler, success reloads without resetting the
					// selection.
					if (response.status == true)
						viewModel.reloadData()
					else {
						viewModel.setProgress(false)
						// Falls back to the default error text when the response has no
						// GaldaviaSimpleResponse status.
						val message = (response.data as GaldaviaSimpleResponse?)?.status ?: viewModel.context.getString(R.string.str_default_error)
						viewModel.state = ErrorState(message)
						viewModel.setState(viewModel.state)
					}
				}
			3 -> {
					viewModel.setProgress(false)
					// Kinds 3 and 8 expect the Throwable from a failed request.
					Timber.e(data as Throwable)
				}
			4 -> {	viewModel.state = LoadState
					viewModel.setLoadingState(LoadState)
				}
			5 -> {
					val response = data as BasicResponse<*, *>
					// ProfileState is pushed as the loading state first; the final state then
					// becomes LoadedState on a true status or ErrorState otherwise, and is pushed
					// through setState.
					viewModel.state = ProfileState
					viewModel.setLoadingState(ProfileState)
					viewModel.state	= if (response.status == true) LoadedState()
					else {
						val message = (response.data as GaldaviaSimpleResponse?)?.status ?: viewModel.context.getString(R.string.str_default_error)
						ErrorState(message)
					}
					viewModel.setState(viewModel.state)
				}
			6 -> {
					viewModel.state = ProfileState
					viewModel.setLoadingState(ProfileState)
					// Kind 6 leaves ProfileState in place and only logs the failure.
					Timber.e(data as Throwable)
				}
			7 -> {	viewModel.setProgress(true)					}
			8 -> {
					viewModel.setProgress(false)
					Timber.e(data as Throwable)
				}
			// Kind 0 expects OrgWorkersFilterData and publishes only its filters.
			0 -> {	viewModel.filters.value = (data as OrgWorkersFilterData).filters}
			else -> {
					val response = data as BasicResponse<*, *>
					// Every kind not listed handles an address response; missing data or
					// organization yields an empty list.
					viewModel.addresses.value = (response.data as PeldaNoAddresses?)?.organization ?: emptyList()
				}
		}
	}

}
