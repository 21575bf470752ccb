package codes

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.StoryResult

/**
 * View model of a scanned code: marks its result as visited and keeps what the server answers.
 */
class CodeViewModel(val repository: AppRepository) : BaseViewModel() {

    val visitedResult = MutableLiveData<StoryResult>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
