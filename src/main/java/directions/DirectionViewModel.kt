package directions

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.DirectionResponse

/**
 * View model of one direction of the project [projectId]; the chosen direction lands in [direction].
 */
class DirectionViewModel(val repository: AppRepository, val projectId: String) : BaseViewModel() {

    val direction = MutableLiveData<DirectionResponse>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
