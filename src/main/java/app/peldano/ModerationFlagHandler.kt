/*
 * Reacts to a moderation request for ModerationViewModel: kind 0 handles the response, and any
 * other kind only starts the progress indicator when showProgress is set.
 */
package app.peldano

import app.messages2.ErrorState
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.GaldaviaSimpleResponse

class ModerationFlagHandler(private val showProgress: Boolean, private val viewModel: ModerationViewModel, private val kind: Int) : (Any?) -> Unit {

	override fun invoke(data: Any?) {
		when (kind) {
			0 -> {
					val response = data as BasicResponse<*, *>
					// A null or false status counts as failure.
					if (response.status == true) {
						// The selection is kept when showProgress is set.
						if (!showProgress) viewModel.selection.reset()
						viewModel.reloadData()
					}
					else {
						viewModel.setProgress(false)
						// Uses the server's status text as the message, or the default error
						// string when it is absent.
						val message = (response.data as GaldaviaSimpleResponse?)?.status ?: viewModel.context.getString(R.string.str_default_error)
						viewModel.state	= ErrorState(message)
						viewModel.setState(viewModel.state)
					}
				}
			else -> { if (showProgress) viewModel.setProgress(true) }
		}
	}

}
