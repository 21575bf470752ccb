package app.ui.handlers

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.binding.FragmentDigitalAccountBinding
import app.binding.FragmentMessageDisproveBinding
import app.messages.MessageDisproveFragment
import app.messages.MessageViewModel
import app.messages2.IntClickHandler
import app.models.DigitalAccountFragment
import app.repository.SessionStorage
import app.ui.ImageUtils
import app.valbetra.FilterAdapter
import com.weltevik.managetogether.core.models.Address
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.Latitude
import com.weltevik.managetogether.core.models.Longitude
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.ObjectInfo
import com.weltevik.managetogether.core.models.ProblemFormImage
import java.io.File

/** ClickHandler 0's screen: any fragment (it opens the app's settings from it). */
typealias LogInViewModel = Fragment

/**
 * The image viewer's control overlay as ClickHandler 5 reads it: its close button hands [imageViewer], the viewer
 * shown under it, to [onCloseClick].
 */
class ImageViewerOverlay(context: Context) : FrameLayout(context) {
    var onCloseClick: (Any?) -> Unit = {}
    var imageViewer: Any? = null
}

// The disprove form's send (ClickHandler 1): its binding, images and view model under the names the handler reads.
fun MessageDisproveFragment.getBinding15(): FragmentMessageDisproveBinding = binding
val FragmentMessageDisproveBinding.messageInput get() = etMessage
val MessageDisproveFragment.imageList: List<ProblemFormImage> get() = images
/** A picked image's content uri (or file path), as it was stored. */
val ProblemFormImage.uri: String get() = path
/** The message being disproved. */
val MessageViewModel.details: MessageWrapper get() = message
/** The disprove form has no date field: no date time goes with the request. */
val MessageViewModel.dateTime: String get() = ""
val MessageViewModel.session: SessionStorage get() = networkRepository.session
fun MessageViewModel.startLoading() = showLoading()
fun MessageViewModel.runRequest(context: Context, task: () -> Any?) = runIfConnected(context, task)
val MessageWrapper.message: Comment get() = parentMessage
val Comment.id: String get() = comment_id
val Comment.actions: String? get() = comment_actions
/** The linked object's id and address (the selected option's id and shown text). */
val ObjectInfo.id: String? get() = field_value_id?.toString()
val ObjectInfo.address: String? get() = field_view_value
val Latitude.value: String? get() = field_value
val Longitude.value: String? get() = field_value
val Address.value: String? get() = field_value
/** The picked image [uri] copied into the app's files, as the upload reads it. */
fun ImageUtils.getFile(context: Context, uri: String): File = copyUriToFile(context, uri)

/** The tab list's tap (ClickHandler 2): its listener gets the chosen tab. */
val IntClickHandler.action: () -> Unit get() = { listener(selectedIndex) }

fun FilterAdapter.getSelectedCount() = selectedCount

// The card screen (ClickHandler 8).
fun DigitalAccountFragment.getBinding75(): FragmentDigitalAccountBinding = binding
/** The view the card screen's messages show over. */
val FragmentDigitalAccountBinding.parentContainer: View get() = root
