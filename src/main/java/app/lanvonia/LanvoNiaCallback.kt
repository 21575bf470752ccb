/*
 * Turns one callback result into view-model updates, choosing the handling by the callbackType
 * fixed at construction rather than by the input. Each type expects its own input class:
 * FiltersUpdated for 0, ProfileInfo for 10, a Throwable for 5, and a BasicResponse for 1, 3, 4, 7
 * and any unlisted type. Types 2, 6, 8 and 9 ignore the input and only show progress. An input of
 * another class fails its cast.
 */
package app.lanvonia

import app.ui.FiltersUpdated
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.LanvoNiaFilter
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.ErrorEcoSendFormResponse
import com.weltevik.managetogether.core.models.ProblemResponse
import com.weltevik.managetogether.core.models.ProfileInfo
import logging.ErrorLogger

class LanvoNiaCallback(
    private val viewModel: MapPlacesViewModel,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    /**
     * Casts the input to the class its type expects, so the caller must pair each type with the
     * matching result.
     */
    override fun invoke(input: Any?) {
        when (callbackType) {

            0 -> {
                val update = input as FiltersUpdated
                // Filters are replaced only when the update carries them, but the data is
                // invalidated either way.
                update.filters?.let {
                    viewModel.filters = it
                }
                viewModel.invalidateData()
            }

            1 -> {
                val response = input as BasicResponse<*, *>
                // A failed response changes nothing; a successful one resets actionResult to
                // (false, -1).
                if (response.isStatus) {
                    viewModel.actionResult.setValue(Pair(false, -1))
                }
            }

            2 -> {
                viewModel.showProgress()
            }

            3 -> {
                val body = input as BasicResponse<*, *>
                val filters = body.data as List<LanvoNiaFilter>?
                if (filters != null) {
                    for (filter in filters) {
                        // Only filters named "status_id" are used, and each match posts its
                        // values.
                        if (filter.name == "status_id") {
                            viewModel.statusValues.postValue(filter.values)
                        }
                    }
                }
            }

            4 -> {
                val response = input as BasicResponse<*, *>
                // A failed response leaves the list as it was, while a successful one with null
                // data empties it.
                if (response.isStatus) {
                    val items = response.data as List<LanvoNiaMap>?
                    viewModel.listLiveData.setValue(items ?: emptyList())
                }
            }

            5 -> {
                val error = input as Throwable
                ErrorLogger.log(error)
                // An error also empties the list, so the map clears instead of keeping stale
                // items.
                viewModel.listLiveData.setValue(emptyList())
            }

            6 -> {
                viewModel.showProgress()
            }

            7 -> {
                val response = input as BasicResponse<*, *>
                // A send succeeds when the status is set or the data is a ProblemResponse with
                // isSuccess. For example, status false with null data publishes the error's
                // errors, which may be null.
                if (!response.isStatus) {
                    val problem = response.data as ProblemResponse?
                    if (problem == null || !problem.isSuccess) {
                        val error = response.error as ErrorEcoSendFormResponse?
                        viewModel.sendErrors.setValue(error?.errors)
                    } else {
                        viewModel.sendSuccess.setValue(true)
                    }
                } else {
                    viewModel.sendSuccess.setValue(true)
                }
            }

            8 -> {
                viewModel.showProgress()
            }

            9 -> {
                viewModel.showProgress()
            }

            10 -> {
                val profile = input as ProfileInfo
                viewModel.profileInfo.setValue(profile)
            }

            else -> {
                // Any type not handled above publishes the response's data unchanged.
                val response = input as BasicResponse<*, *>
                viewModel.responseData.setValue(response.data)
            }
        }
    }
}
