package app.messages

import com.weltevik.managetogether.core.models.ProblemExtraFields
import analytics.AnalyticsReporter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.MessageWrapper
import app.repository.AppRepository

/**
 * The view model keeps its network repository public so request tasks can reach its api and
 * session.
 */
public class MessageViewModel(val context : Context, val networkRepository : AppRepository, statisticManager : AnalyticsReporter) : BaseViewModel() {

    /**
     * message must be assigned before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: MessageWrapper

    val state = ConfigHolder()
    override fun createState() : ConfigHolder = this.state

    val loadingState: MutableLiveData<Any?> = MutableLiveData()
    val errorState: MutableLiveData<Any?> = MutableLiveData()

    val items = arrayListOf<ProblemExtraFields>()

    /**
     * The creation time in milliseconds gives a per-instance session id as a decimal string.
     */
    val sessionId = System.currentTimeMillis().toString()

    val helper = SingleLiveEvent()

    init {
        // The event is reported once for each view model instance, when it is created.
        statisticManager.trackEvent("\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043e\u043f\u0440\u043e\u0432\u0435\u0440\u0433\u043d\u0443\u043b \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435")
    }

    // Opened up for the request handlers of this screen (ProblemActionHandler).
    public override fun showLoading() = super.showLoading()

    public override fun showContent() = super.showContent()

    /** The field value the extra fields were last loaded for (ActionTask 3). */
    var fieldValue: Int? = null

    /** Loads the extra fields again for the same field value, when online. */
    fun submit() = runIfConnected(context, ActionTask(3, this, fieldValue))

    /** The end of the form's request (the Rx finally hook): the loading ends and the form shows again. */
    fun loadProblem() = showContent()
}
