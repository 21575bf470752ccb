/*
 * Runs one of several screen actions on a click, the action being fixed by the kind given at
 * construction. Each branch casts target to the type its kind needs, so a kind paired with the
 * wrong target fails with a ClassCastException only when the click arrives. Kinds 0 to 7 have
 * their own branches, and any other value falls to the card-number branch. The longest path, kind
 * 1, reads the form and the view model's message details, packs them into multipart parts and
 * hands them to the view model as one request task.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.messages.ActionRequestTask
import app.messages.MessageDisproveFragment
import app.messages2.IntClickHandler
import app.filter.ui2.FilterBottomSheet
import app.koin.modules.MessagesMapFragment
import app.models.DigitalAccountFragment
import app.ui.ImageUtils
import app.ui3.DialogHelper2
import app.dialog.getViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import presentation.filter.FilterAdapter

/**
 * Click listener that runs one of several screen actions, chosen by [kind], on [target].
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as LogInViewModel
                // Opens the system details screen for this app, found by a package URI built from
                // the hosting activity's package name; requireActivity throws if the fragment is
                // detached.
                val i = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", fragment.requireActivity().packageName, null)
                )
                i.addFlags(268435456)
                fragment.startActivity(i)
            }
            1 -> {
                val fragment = target as MessageDisproveFragment
                // The send button is turned off before the request is assembled, so further taps
                // on it are not delivered.
                fragment.getBinding15().sendButton.isEnabled = false
                val viewModel = fragment.getViewModel()
                val textMessage = fragment.getBinding15().messageInput.text.toString()
                val imageList = fragment.imageList
                val context = viewModel.context
                val dateTime = viewModel.dateTime
                viewModel.startLoading()
                val userIdBody = viewModel.session.userId.toString().toRequestBody(MultipartBody.FORM)
                val messageIdBody = viewModel.details.message.id.toString().toRequestBody(MultipartBody.FORM)
                // The comment that carries the approve/disprove actions
                val actionComment = viewModel.details.comments.firstOrNull { it.comment.actions == "APPROVE,DISPROVE" }
                // When no comment carries exactly those actions, the comment id part is sent
                // empty.
                val commentId: Any = actionComment?.comment?.id ?: ""
                val commentIdBody = commentId.toString().toRequestBody(MultipartBody.FORM)
                val data = HashMap<String, String>()
                data["text"] = textMessage
                // Object id, latitude and longitude are added only when present, so absent
                // attributes leave no key in the JSON.
                viewModel.details.message.attrsJson?.objectInfo?.id?.let { data["object"] = it }
                viewModel.details.message.attrsJson?.latitude?.value?.let { data["latitude"] = it }
                viewModel.details.message.attrsJson?.longitude?.value?.let { data["longitude"] = it }
                // The attrs address value is preferred and the object's address is the fallback;
                // because toString runs on the nullable result, the address key is always written.
                val address = viewModel.details.message.attrsJson?.address?.value
                    ?: viewModel.details.message.attrsJson?.objectInfo?.address
                data["address"] = address.toString()
                if (viewModel.details.message.typeId == 84) {
                    data["object_combo"] = "-1"
                }
                val extra = HashMap<String, String>()
                // The datetime is nested as a Kotlin map's string form rather than JSON, so a
                // dateTime of x ends up as {"all":"{datetime=x}"} once Gson encodes extra.
                if (dateTime.length > 0) {
                    extra["all"] = mapOf("datetime" to dateTime).toString()
                }
                val extraBody = Gson().toJson(extra).toRequestBody(MultipartBody.FORM)
                val dataBody = Gson().toJson(data).toRequestBody(MultipartBody.FORM)
                val photos = ArrayList<MultipartBody.Part>()
                // Each image becomes a file part named by its position, photos[0], photos[1] and
                // so on, all with the same file name and the image/jpg type.
                imageList.forEachIndexed { index, image ->
                    val file = ImageUtils.getFile(context, image.uri)
                    val imageBody = file.asRequestBody("image/jpg".toMediaType())
                    photos.add(MultipartBody.Part.createFormData("photos[$index]", "imageFirst.jpg", imageBody))
                }
                viewModel.runRequest(
                    context,
                    ActionRequestTask(viewModel, userIdBody, messageIdBody, commentIdBody, extraBody, dataBody, photos, 0)
                )
            }
            2 -> {
                (target as IntClickHandler).action.invoke()
            }
            3 -> {
                (target as FilterAdapter).itemAction.invoke((target as FilterAdapter).selectedIndex)
            }
            4 -> {
                val messagesFragment = (target as MessagesMapFragment)
                // Toggles the selected position: -1 becomes 0 and any other value becomes -1, and
                // the messages state is then refreshed.
                if (messagesFragment.getViewModel13().selectedPosition == -1) {
                    messagesFragment.getViewModel13().selectedPosition = 0
                } else {
                    messagesFragment.getViewModel13().selectedPosition = -1
                }
                messagesFragment.updateMessagesState()
            }
            5 -> {
                val overlay = target as ImageViewerOverlay
                val onCloseClick = overlay.onCloseClick
                val viewer = overlay.imageViewer
                onCloseClick.invoke(viewer)
            }
            // Performs a click on the date picker's header toggle view, so the picker handles it
            // as if the user had tapped it.
            6 -> (target as MaterialDatePicker<*>).requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            7 -> {
                val bottomSheet = target as FilterBottomSheet
                val adapter = bottomSheet.filtersAdapter
                val currentItems = adapter.items
                // This count is taken before any change and is read only by the single-select
                // branch.
                val selectionInfo = adapter.getSelectedCount()
                // In multi-select mode every item is cleared whatever the count, so three items
                // with one selected end with none selected.
                if (adapter.multiSelect) {
                    for (selection in currentItems) {
                        selection.selected = false
                    }
                } else {
                    // Select everything when nothing is selected, otherwise clear the selection
                    val newSelectionState = selectionInfo == 0
                    for (selection in currentItems) {
                        selection.selected = newSelectionState
                    }
                }
                adapter.notifyDataSetChanged()
                // The count is read again after the change, so the listener receives the new total
                // together with a synthetic item whose id is -1.
                val currentSelectionInfo = bottomSheet.filtersAdapter.getSelectedCount()
                val selectAllItem = FilterItem(-1, "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0451", null, null, null, null, null)
                bottomSheet.onFilterSelected(selectAllItem, currentSelectionInfo)
            }
            else -> {
                val view = target as DigitalAccountFragment
                // The copied snackbar appears only when the number is already visible, while
                // toggleCardNumber(true) runs in both cases.
                if (view.isNumberVisible) {
                    val container = view.getBinding75().parentContainer
                    val string = view.getString(R.string.copy_card_copied)
                    DialogHelper2.showSnackbar(view, container, string, 12)
                }
                view.toggleCardNumber(true)
            }
        }
    }
}
