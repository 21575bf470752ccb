package app.problem

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The form's send under the name the view model calls it by: the parts go to [SendMessageTask],
 * whose mode 0 files the report (mobile/addProblem) and any other mode saves a draft (mobile/safeDraft).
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
        SendMessageTask(viewModel, userId, categoryId, themeId, images, photosDate, jsonGeom, ArrayList(pictures), mode).invoke()
    }
}
