/*
 * Runs one UI step of the tech-support fragment, chosen by an integer code fixed at construction,
 * and casts the single callback argument to whatever that step expects: a dialog to dismiss, a
 * chosen filter item, a state snapshot or a list of picked images. Codes 0 to 3 and the fallback
 * open the image-source dialog. Codes 4 to 6, 9 and 10 handle storage permission, viewing,
 * removing and inserting images at the fragment's selected slot. Codes 7, 8 and 11 drive
 * problem-type choice and rendering, and 12 and 13 confirm or submit the feedback. The handler
 * keeps no state of its own and reads and writes only the fragment and its view model.
 */
package app.dialog

import app.company.CallbackAdapter
import app.calendar.dialog.LambdaDispatcher
import app.ui.ImageUtils
import app.ui.views.ViewUtils
import app.repository.AppRepository
import app.lambda.ActionDispatcher
import app.ui3.DialogHelper2
import app.extensions.KeyboardUtils
import app.helpers.DialogUtils
import app.filter.ui2.ShopSortBottomSheet as FilterPlaceBottomSheet
import app.picker.ImageItem
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FragmentActionHandler(
    private val fragment: TechSupportFragment,
    private val action: Int
) : Function1<Any?, Unit> {
    /**
     * Every cast of p1 is unchecked against the code, so passing the wrong argument type for a
     * code throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Codes 0 to 3 pass arguments 1 to 4, and any unlisted code passes 0.
                fragment.showImageSourceDialog(1)
            }
            1 -> {
                fragment.showImageSourceDialog(2)
            }
            2 -> {
                fragment.showImageSourceDialog(3)
            }
            3 -> {
                fragment.showImageSourceDialog(4)
            }

            4 -> {
                // The result type is stored on the fragment before the launch, so it is already
                // set when the permission result comes back.
                fragment.addImageResult = AddImageResult.Gallery
                // The permissions depend on the API level. Level 33 and up asks for
                // READ_MEDIA_IMAGES only. Levels above Q, which are 30 to 32, ask for read storage
                // only. Q and below, for example level 29, ask for both read and write storage.
                val permissionsToRequest = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )

                    Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    else -> arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                // The launcher starts first and the chooser dialog is dismissed afterwards.
                fragment.permissionLauncher.launch(permissionsToRequest)

                (p1 as AppCompatDialogFragment).dismiss()
            }
            5 -> {
                val context = fragment.requireContext()
                val viewsNew = fragment.images
                val selectedPostImagePosition = fragment.selectedSlot
                val callback = LambdaDispatcher(context, 6)
                // The viewer gets the fragment's image list and the selected slot as its starting
                // position.
                ViewUtils.openImageViewer(viewsNew, context, selectedPostImagePosition, callback)

                (p1 as AppCompatDialogFragment).dismiss()
            }

            6 -> {
                // This throws IndexOutOfBoundsException if the selected slot is not below the list
                // size.
                fragment.images.removeAt(fragment.selectedSlot)

                // After removal, the slots are cleared and bound again from the shortened list.
                fragment.resetImageSlots()
                fragment.bindImageSlots()

                (p1 as AppCompatDialogFragment).dismiss()
            }

            7 -> {
                val item = p1 as FilterItem
                // This is single selection. Each item is marked selected only when its name equals
                // the picked name, so items that share a name would all end up selected.
                fragment.getViewModel().state.items.forEach { data ->
                    data.isSelected = data.name == item.name
                }
                // The same mutated state object is passed back to setState to publish the change.
                fragment.getViewModel().run { setState(state) }
                fragment.updateActivateButton()
            }
            8 -> {
                val state = p1 as TechSupportState
                // The loading indicator is shown only when the fragment still has a context. Both
                // branches require the host activity to be an IntroContainerActivity, or the cast
                // throws.
                if (state.isLoading) {
                    fragment.getContext()?.run {
                        (fragment.getActivity() as IntroContainerActivity).showLoading(this, false)
                    }
                } else {
                    (fragment.getActivity() as IntroContainerActivity).hideLoading()
                }
                // The first selected item, or null, is the receiver of the block. Null picks the
                // fallback label, colour and hint resources.
                state.items.find { it.isSelected }.apply {
                    fragment.getBinding10().problemTypeText.text = this?.name ?: fragment.getString(2131951945)
                    fragment.getBinding10().problemTypeText.setTextColor(
                        DialogHelper2.getColor(
                            fragment,
                            if (this != null) {
                                2131099681
                            } else {
                                2131099733
                            }
                        )
                    )
                    fragment.getBinding10().problemInput.hint =
                        this?.placeholder ?: fragment.getString(2131951932)
                }
            }
            9 -> {
                val dialog = p1 as AppCompatDialogFragment
                dialog.dismiss()

                // This opens the system details page for this app's own package, and it is
                // launched through the gallery launcher.
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.parse("package:${fragment.requireContext().packageName}")
                intent.setData(uri)
                fragment.galleryLauncher.launch(intent)
            }
            10 -> {
                val items = p1 as List<ImageItem>
                // A single pick replaces the image at the selected slot if one exists and appends
                // otherwise. For example, with 3 images and slot 1, index 1 is replaced. With 2
                // images and slot 2, the image is added at the end. Zero or several picks take the
                // other branch, which resets the slots and appends every item.
                if (items.size == 1) {
                    val uri = items.first()
                    val data = ProblemFormImage(uri.uri.toString(), true, uri.path)

                    if (fragment.images.size > fragment.selectedSlot) {
                        fragment.images[fragment.selectedSlot] = data
                    } else {
                        fragment.images.add(data)
                    }
                    fragment.loadImageIntoSlot(fragment.selectedSlot, data)
                } else {
                    fragment.resetImageSlots()
                    items.forEach { uri ->
                        fragment.images.add(ProblemFormImage(uri.uri.toString(), true, uri.path))
                    }
                    fragment.bindImageSlots()
                }
            }
            11 -> {
                fragment.activity?.let { activity ->
                    KeyboardUtils.hideKeyboard(activity)
                }

                // Each option reuses the item's name as its placeholder, so the sheet does not
                // carry the original placeholder.
                val placeList = ArrayList<FilterItem>()
                fragment.getViewModel().state.items.forEach { data ->
                    placeList.add(
                        FilterItem(
                            name = data.name,
                            placeholder = data.name,
                        )
                    )
                }

                // The sheet gets a title, the currently selected name or null, and the options.
                // Its listener is a new handler with code 7, so a pick there updates the selection
                // on the view model.
                FilterPlaceBottomSheet.newInstance(
                    fragment.getString(2131951946),
                    fragment.getViewModel().state.items.find { it.isSelected }?.name,
                    placeList
                ).apply {
                    show(fragment.childFragmentManager, "FilterPlaceBottomFragment")
                    val callback = FragmentActionHandler(fragment, 7)
                    selectionListener = callback
                }
            }
            12 -> {
                fragment.activity?.let { activity ->
                    KeyboardUtils.hideKeyboard(activity)
                }
                // The counter is reset to zero before the confirmation dialog opens.
                fragment.updateCounter(0)


                fragment.getActivity()?.let {
                    DialogUtils.showConfirmDialog(
                        it,
                        fragment.getString(2131951671),
                        ActionDispatcher(
                            fragment,
                            2
                        )
                    )
                }
            }
            13 -> {
                fragment.activity?.let { activity ->
                    KeyboardUtils.hideKeyboard(activity)
                }
                fragment.updateCounter(0)

                // This callback is passed to both the success and the error handlers of the
                // request below.
                val callbackDialog = LambdaDispatcher(fragment, 3)
                val files = ArrayList<MultipartBody.Part>()
                fragment.getContext()?.run {
                    // Only images whose path contains a slash are uploaded. The index counts only
                    // those filtered images, so the parts are numbered screenshots[0],
                    // screenshots[1] and so on with no gaps. Without a context, nothing is
                    // attached.
                    fragment.images.filter { it.path.contains("/") }.forEachIndexed { index, url ->
                        val file =
                            ImageUtils.copyUriToFile(this, url.path)
                        // Every part uses the same media type and file name, and only the indexed
                        // form field tells them apart.
                        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
                        val multipartFile =
                            MultipartBody.Part.createFormData("screenshots[$index]", "screenshots.jpg", requestFile)
                        files.add(multipartFile)
                    }
                }

                // No request is sent when no problem type is selected.
                fragment.getViewModel().state.items.find { it.isSelected }?.name?.let { name ->
                    val name = name.toRequestBody(MultipartBody.FORM)
                    val problem = fragment.getBinding10().problemInput.text.toString().toRequestBody(MultipartBody.FORM)
                    // This builds a readable text block with the OS type, OS release and API
                    // level, manufacturer and model, app version and stored user id.
                    val deviceInfo = "Тип ОС: Android (android)\n" +
                        "Версия ОС: Android ${Build.VERSION.RELEASE}, API LEVEL - ${Build.VERSION.SDK_INT}\n" +
                        "Модель устройства: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                        "Версия приложения: 2.8.0\n" +
                        "ID пользователя: ${fragment.getViewModel().networkRepository.prefRepository.userId}\n"

                    // The creation time uses day.month.year and 24-hour time in the device's
                    // default locale.
                    val date = "Дата и время создания обращения: ${
                        SimpleDateFormat(
                            "dd.MM.yyyy HH:mm",
                            Locale.getDefault()
                        ).format(
                            Date()
                        )
                    }\n"

                    // device info and creation date go to the server as one text part
                    val deviceInfoBody = (deviceInfo + date).toRequestBody(MultipartBody.FORM)

                    val repository = fragment.getViewModel().repository
                    // The request runs on the IO scheduler and delivers results on the main
                    // thread. Subscribing sets isLoading and republishes the state. Success and
                    // failure each go to a ResponseHandler, with code 0 or 1. The disposable is
                    // handed to the view model.
                    repository.apiService
                        .sendFeedback(
                            name,
                            problem,
                            deviceInfoBody,
                            files,
                            repository.prefRepository.token,
                            AppRepository.deviceName()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { fragment.getViewModel().run { state.isLoading = true; setState(state) } }
                        .doFinally(CallbackAdapter(fragment.getViewModel(), 21))
                        .subscribe(
                            { ResponseHandler(callbackDialog, fragment.getViewModel(), 0).invoke(it) },
                            { ResponseHandler(callbackDialog, fragment.getViewModel(), 1).invoke(it) }
                        )
                        .let { fragment.getViewModel().dispose(it) }
                }
            }
            else -> {
                fragment.showImageSourceDialog(0)
            }
        }
    }

}
