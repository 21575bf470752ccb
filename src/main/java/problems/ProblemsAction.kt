package problems

import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.MessageWrapper

/** Result hook of the problems request: keeps the problems and their filters. */
class ProblemsAction(private val viewModel: ProblemsViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        viewModel.problems.value = value as Pair<ArrayList<MessageWrapper>, Filters>
    }
}
