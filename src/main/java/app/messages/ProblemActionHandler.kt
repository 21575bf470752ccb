/*
 * Acts as a callback for the message view model's async work, with `id` choosing the role: id 0
 * takes a failure, 1 a list of extra fields, 2 the subscription's Disposable, and any other id a
 * ProblemResponse. Each branch casts p1 to the type of its role and writes the outcome into the
 * view model's LiveData (helper, errorState or loadingState) before switching the view model's
 * content or loading display.
 */
package app.messages

import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.ProblemResponse

import java.io.File
import java.net.SocketTimeoutException

class ProblemActionHandler(
    val viewModel: MessageViewModel,
    val id: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (id) {
            0 -> {
                val dialogEvent = viewModel.helper
                val context = viewModel.context
                val error = p1 as Throwable
                // A timeout gets a dialog with two strings; any other error gets one string with
                // null as the second.
                if (error is SocketTimeoutException) {
                    val t1 = context.getString(2131952637)
                    dialogEvent.setValue(
                        ProblemMessageDialog(
                            false,
                            false,
                            t1,
                            context.getString(2131951693)
                        )
                    )
                } else {
                    dialogEvent.setValue(
                        ProblemMessageDialog(
                            false,
                            false,
                            context.getString(2131951690),
                            null
                        )
                    )
                }
                Timber.e(error)
                viewModel.showContent()

            }

            1 -> {
                val list = p1 as List<ProblemExtraFields>
                // Replaces the items wholesale rather than merging, then publishes the same list
                // to errorState.
                viewModel.items.clear()
                viewModel.items.addAll(list)
                viewModel.errorState.setValue(viewModel.items)
                viewModel.showContent()
            }

            2 -> {
                // The Disposable is not kept; this branch only switches to the loading display.
                val disposable = p1 as Disposable
                viewModel.showLoading()

            }

            else -> {
                val response = p1 as ProblemResponse
                val context = viewModel.context
                // deleteRecursively removes everything under filesDir, including the directory
                // itself.
                File(context.filesDir.path).deleteRecursively()
                viewModel.loadingState.setValue(
                    Pair(
                        response.isStatusOk,
                        response.status_text
                    )
                )
                viewModel.showLoading()

            }
        }
    }
}
