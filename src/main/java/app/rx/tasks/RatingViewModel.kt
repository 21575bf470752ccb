package app.rx.tasks

import analytics.AnalyticsReporter
import app.repository.AppRepository
import app.pass.quality.RateBottomSheetFragment
import app.ui.BaseViewModel
import app.ui.MessagesUiState
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.SingletonHolderM
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CommentWrapper
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.RateData
import com.weltevik.managetogether.core.models.RateQuality

class RatingViewModel(
    @JvmField
    val rxBus: RequestFactory,
    @JvmField
    val networkRepository: AppRepository,
    @JvmField
    val statisticManager: AnalyticsReporter,
    @JvmField
    val context: Context,
) : BaseViewModel() {

    val ratingLiveData = MutableLiveData<RatingUiState>()
    @JvmField
    val commentLiveData = MutableLiveData<Pair<*, *>>()
    /** (whether the like went through, the row it was asked for) of the last like toggle. */
    @JvmField
    val likeLiveData = MutableLiveData<Pair<*, *>>()
    /** The signed-in user; the details screen compares the report's author with it. */
    val currentUser: CurrentUser get() = CurrentUser(preferences.userId)
    val ratingState = RatingUiState()
    /**
     * Must be set before showRateDialog runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: MessageWrapper
    /** The message the details screen shows: the same wrapper as [message]. */
    val messageWrapper: MessageWrapper get() = message
    /** Whether the shown message has photos (its header shows them). */
    var hasPhotos = false
    var loading = false
    val showRateDialogState = SingleLiveEvent()
    val messageLiveData = MutableLiveData<MessageWrapper>()
    /** The default quality marks offered when rating an answer. */
    val qualitiesLiveData = MutableLiveData<List<RateQuality>>()

    var rateTitle = ""

    init {
        // The title is filled in only when a SingletonHolderM event arrives on the bus; until then
        // rateTitle stays empty.
        val subscription = rxBus.forClass(SingletonHolderM::class.java).subscribe {
            rateTitle = context.getString(R.string.rate_message)
        }
        // Kept in the base disposables so the bus subscription is released with the view model.
        disposables.add(subscription)
    }

    override fun createState(): MessagesUiState {
        return ratingState
    }

    fun showRateDialog(
        data: CommentWrapper?,
        id: Int?,
        supportFragmentManager: FragmentManager,
    ) {
        val rateData = RateData(
            rateTitle,
            data?.comment?.quality_rate,
            data?.comment?.text,
            data?.comment?.quality_ids ?: listOf(),
            id ?: data?.comment?.commentId?.toIntOrNull() ?: -1,
            message.parentMessage.comment_theme_id
        )

        RateBottomSheetFragment()
            .also {
                // The fragment reads its data from the "arg_rate_data" key, so that key must match
                // on both sides.
                it.arguments = Bundle().apply {
                    putParcelable(
                        "arg_rate_data",
                        rateData
                    )
                }
            }
            .show(supportFragmentManager, "")
    }

    /** Hides the loader once a request ends (the requests' finally hook). */
    fun hideProgress() = showContent()
}

/** The signed-in user, by the id stored at sign-in. */
data class CurrentUser(val id: Int)
