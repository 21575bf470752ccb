package app.problem

import app.repository.AppRepository
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Sends the problem form: mode 0 saves it as a draft (mobile/safeDraft), any other mode files the
 * report (mobile/addProblem). The answer reaches the form as a ProblemMessageDialog.
 */
class SubmitProblemTask(
    private val viewModel: ProblemFormViewModel,
    private val userId: RequestBody,
    private val categoryId: RequestBody?,
    private val themeId: RequestBody?,
    private val images: RequestBody,
    private val photosDate: RequestBody,
    private val jsonGeom: RequestBody,
    private val pictures: List<MultipartBody.Part>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        val api = viewModel.networkRepository.apiService
        val request = if (mode == 0) {
            api.saveSafeDraft(userId, categoryId, themeId, images, photosDate, jsonGeom, pictures, AppRepository.deviceName())
        } else {
            api.addProblem(userId, categoryId, themeId, images, photosDate, jsonGeom, pictures, AppRepository.deviceName())
        }
        viewModel.isSending = true
        viewModel.addDisposable(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.isSending = false }
                .subscribe({ response ->
                    viewModel.isSubmitSuccess.value = response.isStatusOk
                    if (mode == 0) {
                        response.draft_id?.let { viewModel.problem?.draftId = it }
                        viewModel.statisticManager.trackEvent("Сохранение черновика")
                    }
                    viewModel.addressLiveData.value = ProblemMessageDialog(
                        response.isStatusOk, mode == 0, response.status_text.orEmpty(), null
                    )
                }, { error ->
                    Timber.e(error)
                    viewModel.isSubmitSuccess.value = false
                })
        )
    }
}
