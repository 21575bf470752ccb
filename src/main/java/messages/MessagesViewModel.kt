package messages

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.MessageSearchResponse

/**
 * Search over messages from the screen named by [screen] ("screen_messages" searches the user's
 * own, "screen_subscribes" the followed ones, any other screen all messages).
 */
class MessagesViewModel(val repository: AppRepository, val screen: String) : BaseViewModel() {

    val searchResult = MutableLiveData<MessageSearchResponse>()

    private val state = ConfigHolder()

    override fun createState(): ConfigHolder = state
}
