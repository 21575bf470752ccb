/*
 * Two-argument callback. Index 0 stores key as the photo date on the problem and its text view.
 * Other indexes forward tag and Boolean value to the adapter.
 */
package app.problemform

class ProblemFormCallback(
    private val owner: ProblemFormFragment,
    private val index: Int,
) : (String, Any) -> Unit {
    override fun invoke(key: String, value: Any) {
        when (index) {
            0 -> {
                owner.viewModel.problem?.photoDate = key
                owner.binding.photoDateText.text = key
            }
            else -> owner.extraFieldsAdapter.setFieldStateForTag(key, value as Boolean)
        }
    }
}
