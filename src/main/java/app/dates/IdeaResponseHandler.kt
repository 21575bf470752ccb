/*
 * Turns request results into DatesViewModel state, with the behaviour selected by kind. Kinds 0, 2
 * and 4 set an active SessionState, and kind 1 turns a ProblemResponse into a message or error
 * state. Kinds 3 and the default push DirectionResponse data into loadingSubject, which
 * IdeaStateObserver draws; kind 5 pushes it into errorSubject instead. Kind 6 posts
 * AlternateConfigMode to statusLiveData, which swaps the content for the progress bar.
 */
package app.dates

import app.ui.AlternateConfigMode
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.DirectionResponse
import com.weltevik.managetogether.core.models.IdeaResponse
import com.weltevik.managetogether.core.models.ProblemResponse

class IdeaResponseHandler(
    private val kind: Int,
    private val viewModel: DatesViewModel
) : (Any?) -> Unit {

    /** The view model first, as the request chains pass it. */
    constructor(viewModel: DatesViewModel, kind: Int) : this(kind, viewModel)
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // currentState and the observed stream both get the same SessionState(true), which
                // IdeaStateObserver kind 0 turns into a shown dialog.
                val state = SessionState(true)
                viewModel.currentState = state
                viewModel.setState(state)
            }

            1 -> {
                val body = arg as BasicResponse<*, *>

                // Status 1 gives MessageState and any other status gives ErrorState, both carrying
                // status_text or an empty string. Missing data gives the common error text. For
                // status 0 with status_text "Closed" the result is ErrorState("Closed").
                val state = body.data?.let {
                    val result = body.data as ProblemResponse
                    if (result.status == 1) {
                        MessageState((result.status_text ?: ""))
                    } else {
                        ErrorState((result.status_text ?: ""))
                    }
                } ?: ErrorState(viewModel.context.getString(R.string.error_common_message))

                viewModel.currentState = state
                viewModel.setState(state)
            }

            2 -> {
                val state = SessionState(true)
                viewModel.currentState = state
                viewModel.setState(state)
            }

            3 -> {
                // A null response or null data skips the update, but data of another type makes
                // the cast throw.
                val ideaDirections = (arg as BasicResponse<*, *>?)?.data as DirectionResponse?
                if (ideaDirections != null) {
                    viewModel.loadingSubject.value = ideaDirections
                }
            }

            4 -> {
                val state = SessionState(true)
                viewModel.currentState = state
                // Unlike kinds 0 and 2, this kind uses postState rather than setState.
                viewModel.postState(state)
            }

            5 -> {
                // Here arg itself must be non-null, because the cast to BasicResponse is not
                // nullable.
                val ideaDirections = (arg as BasicResponse<*, *>).data as DirectionResponse?
                if (ideaDirections != null) {
                    viewModel.errorSubject.value = ideaDirections
                }
            }

            6 -> {
                // postValue can be called from any thread, and observers receive the value later
                // on the main thread.
                viewModel.statusLiveData.postValue(AlternateConfigMode)
            }

            else -> {
                val body = arg as BasicResponse<*, *>?
                val ideaResponse = body?.data as IdeaResponse?
                if (ideaResponse != null) {
                    val idea = ideaResponse.info
                    val stages = ideaResponse.stages
                    val directions = ideaResponse.directions

                    // The idea's info, stages and directions are repacked into a
                    // DirectionResponse, so observer kind 1 draws it the same way as kind 3
                    // output.
                    val ideaDirections = DirectionResponse(idea, stages = stages, directions = directions)

                    viewModel.loadingSubject.value = ideaDirections
                } else {
                    // Missing idea data yields an ErrorState with an empty message.
                    val state = ErrorState("")

                    viewModel.currentState = state
                    viewModel.setState(state)
                }
            }
        }
    }
}
