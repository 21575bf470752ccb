package app.rx.tasks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.binding.FragmentMessageDetailsBinding
import app.calendar.dialog.ScopedResolver
import app.calendar.dialog.ServiceResolver
import app.comments.ui.CommentAdapter
import app.photos.openPhotoViewer
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * A report with its answers: opened with the "message_data" wrapper from a list, or with a
 * "message_id" (the report number) from a link, in which case the report is loaded first.
 */
class MessageDetailsFragment : BaseFragment<ChatState>() {

    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ScopedResolver(12, this, ServiceResolver(this, 13)))

    val viewModel: RatingViewModel
        get() = viewModelLazy.value as RatingViewModel

    val binding: FragmentMessageDetailsBinding by viewBinding(FragmentMessageDetailsBinding::bind)

    val glide: RequestManager by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    lateinit var messageCommentsAdapter: CommentAdapter

    /**
     * Position of a comment to mark as read once the comments are shown; cleared after use.
     */
    var messageId: Int? = null

    override fun getLayoutId(): Int = R.layout.fragment_message_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickAction(MessageActions(this, 6))
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer(MessageActions(this, 10)))
        viewModel.likeLiveData.observe(viewLifecycleOwner, Observer(MessageActions(this, 11)))
        // An approval's answer (its status text) shows in an alert; closing it reloads the report.
        viewModel.showRateDialogState.observe(viewLifecycleOwner, Observer(MessageActions(this, 12)))
        // A follow's answer (followed or not) sets the follow box; a rating's answer (its text) shows in an alert.
        viewModel.commentLiveData.observe(viewLifecycleOwner) { answer ->
            MessageActions(this, if (answer.second is String) 12 else 13).invoke(answer)
        }
        // A disprove sent from the answer's sheet ("disprove") shows the report's new state.
        childFragmentManager.setFragmentResultListener("disprove", viewLifecycleOwner) { _, _ -> reload() }
        val wrapper = arguments?.getSerializable("message_data") as MessageWrapper?
        if (wrapper != null) {
            viewModel.message = wrapper
            message = wrapper
            viewModel.messageLiveData.value = wrapper
        } else {
            reload()
        }
    }

    /**
     * Loads the report again by its number (the "message_id" argument, else the shown report's
     * number) and shows it.
     */
    fun reload() {
        val number = arguments?.getString("message_id")
            ?: message?.parentMessage?.comment_number?.toString() ?: return
        val repository = get<AppRepository>()
        renderState(ChatState().apply { mode = AlternateConfigMode })
        viewModel.disposables.add(
            repository.apiService.getReportByNumber(number, repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    renderState(DefaultChatState())
                    val comment = response.data?.comment ?: return@subscribe
                    val wrapper = AppRepository.buildMessageWrappers(listOf(comment)).first()
                    viewModel.message = wrapper
                    message = wrapper
                    viewModel.messageLiveData.value = wrapper
                }, { error ->
                    renderState(DefaultChatState())
                    Timber.e(error)
                })
        )
    }

    /**
     * Shows the loader while the state is in the alternate (loading) mode.
     */
    fun renderState(state: ChatState) {
        if (state.mode == AlternateConfigMode) showDialog(requireContext()) else dismissDialog()
        handleState(state)
    }

    fun markCommentAsRead(position: Int) {
        if (!::messageCommentsAdapter.isInitialized) {
            messageId = position
            return
        }
        binding.container.post(ScrollRunnable(position, 0, this))
    }

    /**
     * Light status bar icons over the content, dark ones over a photo header.
     */
    fun applyStatusBarStyle(hasPhoto: Boolean) {
        StatusBarUtils.setFragmentLightStatusBarIcons(this, !hasPhoto)
    }

    /**
     * The reply button is offered once the user has voted for the report.
     */
    fun updateReplyButton() {
        binding.replyButton.isEnabled = binding.statusCheckbox.isChecked
    }

    /**
     * The comment or report [photos] full screen, from the one at [position] on.
     */
    fun openPhotos(photos: List<String>, position: Int) {
        openPhotoViewer(photos, requireContext(), position) { view, photo ->
            glide.load(PhotoLoader.createCommentOrAnswerPhotoModel(photo, true, false)).into(view)
        }
    }

    companion object {
        /**
         * The report last opened, read by the subscriptions list to refresh its row.
         */
        @JvmStatic
        var message: MessageWrapper? = null

        /**
         * The report whose vote changed on this screen, or null.
         */
        @JvmStatic
        var updatedMessage: MessageWrapper? = null
    }
}
