package codes

import com.weltevik.managetogether.core.models.StoryResult

/** Result hook of marking a code's result visited: keeps the server's answer. */
class CodeAction(private val viewModel: CodeViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.visitedResult.value = value as StoryResult
    }
}
