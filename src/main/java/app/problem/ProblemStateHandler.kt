/*
 * Routes the values produced by the problem form's requests into a ProblemFormViewModel, one
 * branch per index. Each branch casts the incoming value to the type it expects and writes it to a
 * LiveData or field on the shared view model. Branches that receive a Disposable show the loading
 * state when a request starts. The other branches publish a result or, after logging, a fallback
 * for a Throwable. A value whose type does not match the chosen index fails on the cast.
 */
package app.problem

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.Information
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProblemResponse
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.core.models.Theme
import java.io.File

class ProblemStateHandler(
    val viewModel: ProblemFormViewModel,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        val b1 = viewModel
        when (index) {
            0 -> {
                // Receiving the subscription's Disposable triggers the loading state; every branch
                // that takes a Disposable handles it this same way.
                val it = value as Disposable?
                b1.showLoading()
            }
            1 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            2 -> {
                // A null list is published as an empty list, so observers of categoryLiveData
                // never receive null from this branch.
                val it = value as List<Any>?
                b1.categoryLiveData.value = it ?: emptyList<Any>()
            }
            3 -> {
                val res = value as BasicResponse<ArrayList<ProblemFormImage>, *>
                // Only the data payload of the response is published; the response's other fields
                // are not read here.
                b1.photosLiveData.value = res.data
            }
            4 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            5 -> {
                val res = value as List<Any>?
                b1.problemLiveData.value = res ?: emptyList<Any>()
            }
            6 -> {
                // On failure the problem list is reset to empty after logging, the same value that
                // a null result in branch 5 produces.
                val e = value as Throwable
                Timber.e(e)
                b1.problemLiveData.value = emptyList<Any>()
            }
            7 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            8 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            9 -> {
                val response = value as ProblemResponse
                // remove everything stored in the app's files directory
                val folder = File(b1.context.filesDir.path)
                // deleteRecursively removes the directory itself as well as everything below it,
                // not only draft files.
                folder.deleteRecursively()
                val draftId = response.draft_id
                // The id is stored only when the response carries one and the view model holds a
                // problem; with a null problem the id is dropped.
                if (draftId != null) {
                    b1.problem?.draftId = draftId.toInt()
                }
                // The dialog reflects the server's status flag and text, and a missing status_text
                // becomes an empty string.
                b1.addressLiveData.value =
                    ProblemMessageDialog(
                        response.isStatusOk,
                        true,
                        response.status_text.orEmpty(),
                        null,
                    )
                // The event is tracked for every draft response that reaches this branch, whatever
                // isStatusOk says.
                b1.statisticManager.trackEvent("Сохранение черновика")
            }
            10 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            11 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            12 -> {
                val it = value as ArrayList<Any>?
                b1.errorLiveData.value = it ?: emptyList<Any>()
            }
            13 -> {
                val e = value as Throwable
                Timber.e(e)
                b1.errorLiveData.value = emptyList<Any>()
            }
            14 -> {
                val res = value as BasicResponse<Theme, *>
                // Both the success and the failure path reset isSubmitSuccess to false before
                // publishing the theme; a failure publishes a null theme.
                b1.isSubmitSuccess.value = false
                b1.themeLiveData.value = res.data
            }
            15 -> {
                val e = value as Throwable
                Timber.e(e)
                b1.isSubmitSuccess.value = false
                b1.themeLiveData.value = null
            }
            16 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            17 -> {
                // Keeps the first entry whose idInfo is about_faq; information becomes null when
                // the data is null or no entry matches, and each element is cast to Information
                // while searching.
                b1.information =
                    ((value as BasicResponse<*, *>).data as List<*>?)
                        ?.find { (it as Information).idInfo == "about_faq" } as Information?
            }
            18 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            19 -> {
                // Unlike branches 2 and 5, a null list is passed to observers unchanged.
                b1.messageLiveData.value = value as List<ProblemExtraFields>?
            }
            20 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            21 -> {
                val it = value as Disposable?
                b1.showLoading()
            }
            else -> {
                // Any index not matched above lands here and publishes the extra fields to
                // mapLiveData, passing null through as is.
                b1.mapLiveData.value = value as List<ProblemExtraFields>?
            }
        }
        return Unit
    }
}
