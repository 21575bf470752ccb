package app.messages

import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.MessageWrapper

/**
 * The results of a message search, page by page (DispatchLambda mode 3): one message found on the
 * first page is shown on its own (displayMode 0, [singleMessageLive]); otherwise the pages add up
 * in [messages] and are published with the last page number (displayMode 1, [messagesLive]).
 */
class MessagesViewModel : BaseViewModel() {
    private val state = ConfigHolder()
    override fun createState(): ConfigHolder = state

    var displayMode: Int = 0
    val singleMessageLive = MutableLiveData<MessageWrapper>()
    val messages = ArrayList<MessageWrapper>()
    val messagesLive = MutableLiveData<Pair<List<MessageWrapper>, Int>>()
    var lastQuery: String? = null
}
