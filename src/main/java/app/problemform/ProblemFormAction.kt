/*
 * Routes the problem form's clicks, dialog choices and result callbacks through one function
 * object. The fragment creates an instance per event with a kind number, and invoke casts its
 * single argument to the type that kind expects: a View, a dialog, a picked image list, a message,
 * an Int or a tag. Handlers read and write state held by the fragment and its view model, such as
 * the selected image list, the slot index, the pending image source, the problem being edited and
 * the list of extra field states sent on submit. Image taps open the options dialog, whose choices
 * lead to the permission launcher, the preview or a delete, and picked images come back through
 * kind 4. Kind 7 validates the form before it submits; kind 12 submits without those checks.
 */
package app.problemform

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import app.adapter.list.ExtraFieldState
import app.calendar.dialog.LambdaDispatcher
import app.datepicker.showDatePicker
import app.extensions.handleMessageDialog
import app.picker.ImageItem
import app.problem.SubscribeTask
import app.screens.InformationScreen
import app.utils.openPhotoPreview
import app.ui.views.ViewUtils.setErrorVisible
import app.ui.views.ViewUtils.setTextVisible
import app.ui.views.setVisible
import app.ui.views.ViewUtils.setVisible
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.core.models.DatePickerLimitation
import com.weltevik.managetogether.core.models.ExtraFields
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import java.util.Calendar

/**
 * Click and result handlers of the problem form; [kind] selects which one runs.
 */
class ProblemFormAction(val fragment: ProblemFormFragment, val kind: Int) :
    (Any?) -> Unit {

    /**
     * The cast of p1 is unchecked only for kind 4's List<ImageItem>. In every other kind, an
     * argument of the wrong type throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0, 1 and 2, kind 17 and the else branch all open the image options dialog, each
        // with a fixed number. Kinds 0 to 2 pass 2 to 4, kind 17 passes 0, and any unlisted kind,
        // negatives included, passes 1.
        when (kind) {
            0 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                fragment.showImageOptionsDialog(2)
            }

            1 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                fragment.showImageOptionsDialog(3)
            }

            2 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                fragment.showImageOptionsDialog(4)
            }

            3 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                val viewModel = fragment.viewModel
                // The title is the localized rejection messages string, and the screen is keyed by
                // the reject_messages identifier. Navigation goes through the view model's router,
                // not the fragment.
                val title = viewModel.context.getString(R.string.rejection_messages)
                viewModel.router.navigateTo(InformationScreen("reject_messages", title))
            }

            // Receives picked images. A single pick fills the slot at selectedIndex: it overwrites
            // the entry when the list already reaches that index, otherwise it is appended. E.g.
            // with two images and selectedIndex 1 the second image is replaced; with selectedIndex
            // 2 it becomes the third.
            4 -> {
                val imageList = fragment.selectedImages
                val items = p1 as List<ImageItem>
                val c = ProblemFormFragment.Companion
                if (items.size == 1) {
                    val image = ProblemFormImage(
                        items.first().uri().toString(),
                        true,
                        items.first().path
                    )
                    if (imageList.size > fragment.selectedIndex) {
                        imageList[fragment.selectedIndex] = image
                    } else {
                        imageList.add(image)
                    }
                    // Only the one affected view is redrawn here, whereas the multi-pick path
                    // redraws them all.
                    fragment.loadImageIntoSlot(
                        fragment.selectedIndex,
                        image
                    )
                } else {
                    // Multiple picks are appended after the existing images and never replace any.
                    // The views are cleared first so that restoreImages can redraw the whole list
                    // in order. An empty list also takes this branch: it adds nothing and just
                    // redraws.
                    fragment.resetImageViews()
                    items.forEach {
                        imageList.add(ProblemFormImage(it.uri().toString(), true, it.path))
                    }
                    fragment.restoreImages()
                }
                // The problem receives the same list after either path, so the model matches the
                // views. Nothing is stored when no problem is loaded.
                fragment.viewModel.problem?.replaceImages(imageList)
            }

            // Gallery choice from the options dialog. imageResult is set before the launch, so it
            // is already in place whenever the permission result arrives.
            5 -> {
                val it = p1 as AppCompatDialogFragment
                val c = ProblemFormFragment.Companion
                fragment.imageResult = AddImageResult.Gallery
                val sdk = Build.VERSION.SDK_INT
                // On API 33 and up only READ_MEDIA_IMAGES is requested, and on API 30 to 32 only
                // READ_EXTERNAL_STORAGE. On API 29 and below WRITE_EXTERNAL_STORAGE is also
                // requested, because the middle test is > 29.
                val permissions = when {
                    sdk >= 33 -> arrayOf("android.permission.READ_MEDIA_IMAGES")
                    sdk > 29 -> arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    else -> arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                }
                fragment.permissionLauncher.launch(permissions)
                // The dialog passed in is the options dialog that led here; it is closed once the
                // request is launched.
                it.dismiss()
            }

            6 -> {
                val it = p1 as AppCompatDialogFragment
                val c = ProblemFormFragment.Companion
                // Camera choice, with the same flow as the gallery branch, but CAMERA is added to
                // each API tier's permission set.
                fragment.imageResult = AddImageResult.Camera
                val sdk = Build.VERSION.SDK_INT
                val permissions = when {
                    sdk >= 33 -> arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.READ_MEDIA_IMAGES"
                    )

                    sdk > 29 -> arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )

                    else -> arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                }
                fragment.permissionLauncher.launch(permissions)
                it.dismiss()
            }

            7 -> {
                // Validates the whole form and submits it only when nothing is missing
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                // Collects the title of each failed item: the comment, the photo and any blank
                // required fields. Its size later decides whether the banner names a single item
                // or shows a generic message. Titles of extra fields are added as they are, so
                // they may be null.
                val extraFieldsParents = ArrayList<String?>()
                // Message check: a blank message highlights the comment field and gives true. When
                // no problem is loaded it counts as no error.
                val parentsError = fragment.viewModel.problem?.run {
                    // The trimmed comment is copied into the problem first, so hasNonBlankMessage
                    // checks the text as it is now.
                    fragment.binding.commentField.text.trim().toString().run {
                        message = this
                    }
                    if (hasNonBlankMessage()) {
                        fragment.updateHighlightBackground(false)
                        false
                    } else {
                        extraFieldsParents.add(fragment.getString(R.string.problem_not_enter_text))
                        fragment.updateHighlightBackground(true)
                        true
                    }
                } ?: false
                // An image error is possible only while isSubmitting is set. Then a non-null but
                // empty image list shows the add-photo layout and gives true. A null list, a
                // missing problem or a false isSubmitting all hide that layout and give false.
                val imageError =
                    if (fragment.isSubmitting) {
                        fragment.viewModel.problem?.let {
                            if (it.images?.isEmpty() == true) {
                                setVisible(fragment.binding.addPhotoField.mainClickableLayout, true)
                                true
                            } else {
                                setVisible(fragment.binding.addPhotoField.mainClickableLayout, false)
                                false
                            }
                        } ?: setVisible(fragment.binding.addPhotoField.mainClickableLayout, false)
                            .let { false }
                    } else {
                        setVisible(fragment.binding.addPhotoField.mainClickableLayout, false)
                        false
                    }
                // This check uses hasValidImages: on failure it records the no-photo title and
                // shows photoFieldError. A missing photo can therefore raise both this and
                // imageError.
                val themeElmError = fragment.viewModel.problem?.let {
                    if (!it.hasValidImages()) {
                        extraFieldsParents.add(fragment.getString(R.string.problem_no_photo))
                        setErrorVisible(fragment.binding.photoFieldError, true)
                        true
                    } else {
                        setErrorVisible(fragment.binding.photoFieldError, false)
                        false
                    }
                } ?: false
                // Category check: the spinner shows an error when themeId or categoryId is -1, or
                // when themeId is null. A null problem also reaches the fallback, since themeId is
                // read through it. This check records no title.
                val categoryError = fragment.viewModel.problem?.themeId?.let {
                    if (fragment.viewModel.problem?.themeId == -1) {
                        setErrorVisible(fragment.binding.themeSpinner, true)
                        true
                    } else if (fragment.viewModel.problem?.categoryId == -1) {
                        setErrorVisible(fragment.binding.themeSpinner, true)
                        true
                    } else {
                        setErrorVisible(fragment.binding.themeSpinner, false)
                        false
                    }
                } ?: setErrorVisible(fragment.binding.themeSpinner, true).let { true }
                // attachedImages is rebuilt from the adapter's current field states on each
                // validation, so entries from an earlier attempt do not pile up. The address state
                // may be appended further down.
                fragment.viewModel.attachedImages.clear()
                fragment.viewModel.attachedImages.addAll(fragment.extraFieldsAdapter.fields)

                // The fold visits every field even after an error, so each field gets its error
                // state set, and once any required field is blank the result stays true. E.g. with
                // A required and blank, then B optional: A is marked and gives true, B is cleared
                // and passes true on.
                val fieldsError = fragment.viewModel.attachedImages.fold(false) { hasError, field ->
                    when {
                        // The text is trimmed first, so a required field holding only whitespace
                        // counts as empty.
                        field.extraField.isRequired && field.text.trim().toString()
                            .isEmpty() -> {
                            extraFieldsParents.add(field.extraField.fieldTitle)
                            fragment.extraFieldsAdapter.setFieldStateForTag(
                                field.extraField.tag,
                                true
                            )
                            true
                        }

                        else -> {
                            fragment.extraFieldsAdapter.setFieldStateForTag(
                                field.extraField.tag,
                                false
                            )
                            hasError
                        }
                    }
                }
                // The address check runs only when categoryId is 84. Any other category, or no
                // problem, gives false.
                val addressFieldError = fragment.viewModel.problem?.run {
                    when {
                        categoryId == 84 -> {
                            // Finds the ADDRESS extra field in mapLiveData, then the value whose
                            // name equals the spinner's selected text, which is cast to String. If
                            // either lookup finds nothing, the spinner error is shown and the
                            // check fails.
                            fragment.viewModel.mapLiveData.value?.firstOrNull { it.extraFieldType == ExtraFields.ADDRESS }
                                ?.let { addressExtraField ->
                                    addressExtraField.fieldValues?.firstOrNull { it.valName == fragment.binding.addressSpinner.selectedItem as String }
                                        ?.run {
                                            when {
                                                // An empty valId means no usable choice, so the else
                                                // branch below sets the spinner error and fails.
                                                valId.isNotEmpty() -> {
                                                    when (valId) {
                                                        "-1" -> {
                                                            // Value id "-1" requires typed address details.
                                                            // Empty details show the error on the details field
                                                            // instead of the spinner, and the check fails.
                                                            when {
                                                                fragment.binding.addressDetailsEditText.text.trim()
                                                                    .toString()
                                                                    .isEmpty() -> {
                                                                    setErrorVisible(
                                                                        fragment.binding.addressSpinner,
                                                                        false
                                                                    )
                                                                    setErrorVisible(
                                                                        fragment.binding.addressDetailsEditText,
                                                                        true
                                                                    )
                                                                    true
                                                                }

                                                                else -> {
                                                                    setErrorVisible(
                                                                        fragment.binding.addressSpinner,
                                                                        false
                                                                    )
                                                                    setErrorVisible(
                                                                        fragment.binding.addressDetailsEditText,
                                                                        false
                                                                    )
                                                                    // The -1 entry stays the field's value; the typed address is sent as the address.
                                                                    fragment.viewModel.problem?.address = fragment.binding.addressDetailsEditText.text.trim().toString()
                                                                    // The address state is appended only after its check
                                                                    // passes, so a failed check leaves attachedImages
                                                                    // without it.
                                                                    fragment.viewModel.attachedImages.add(
                                                                        ExtraFieldState(
                                                                            addressExtraField,
                                                                            valId
                                                                        )
                                                                    )
                                                                    false
                                                                }
                                                            }
                                                        }

                                                        else -> {
                                                            setErrorVisible(
                                                                fragment.binding.addressSpinner,
                                                                false
                                                            )
                                                            setErrorVisible(
                                                                fragment.binding.addressDetailsEditText,
                                                                false
                                                            )
                                                            // Any other non-empty id is a plain choice: both
                                                            // address errors are cleared and the id is added as
                                                            // the field's value.
                                                            fragment.viewModel.attachedImages.add(
                                                                ExtraFieldState(
                                                                    addressExtraField,
                                                                    valId
                                                                )
                                                            )
                                                            false
                                                        }
                                                    }
                                                }

                                                else -> {
                                                    setErrorVisible(
                                                        fragment.binding.addressSpinner,
                                                        true
                                                    )
                                                    true
                                                }
                                            }
                                        }
                                } ?: setErrorVisible(fragment.binding.addressSpinner, true)
                                .let { true }
                        }

                        else -> false
                    }
                } ?: false
                // Each check above has already run and set its own indicator, because each was
                // evaluated into its own val. The || here therefore cannot skip any of them.
                val hasError =
                    parentsError || themeElmError || categoryError || fieldsError || addressFieldError
                // An image error together with another error shows the combined message, and an
                // image error alone shows the photo message. Other errors alone name the item when
                // exactly one title was collected, otherwise the generic message shows. E.g. a
                // blank comment alone names the comment; a -1 category alone records no title, so
                // 0 titles gives the generic text.
                when {
                    imageError && hasError -> {
                        setTextVisible(fragment.binding.submitErrorField.errorTv, true, false)
                        fragment.binding.submitErrorField.errorTv.text =
                            fragment.getString(R.string.theme_and_photo_invalid_error)
                    }

                    imageError && !hasError -> {
                        setTextVisible(fragment.binding.submitErrorField.errorTv, true, false)
                        fragment.binding.submitErrorField.errorTv.text =
                            fragment.getString(R.string.photo_invalid_error)
                    }

                    hasError && !imageError -> {
                        setTextVisible(fragment.binding.submitErrorField.errorTv, true, false)
                        if (extraFieldsParents.size == 1) {
                            fragment.binding.submitErrorField.errorTv.text =
                                String.format(
                                    fragment.getString(R.string.item_invalid_error),
                                    extraFieldsParents.single()
                                )
                        } else {
                            fragment.binding.submitErrorField.errorTv.text =
                                fragment.getString(R.string.theme_invalid_error)
                        }
                    }
                }
                // Any error stops here with the banner left showing, and nothing is submitted.
                if (hasError || imageError) {
                    return
                }

                // The banner from an earlier failed attempt is hidden before submitting. This call
                // passes true, while kind 12 passes false.
                setTextVisible(fragment.binding.submitErrorField.errorTv, false, false)
                fragment.viewModel.submitProblem(fragment.viewModel.attachedImages, true)
            }

            // Preview choice: opens the photo preview over the whole selected list at
            // selectedIndex, with a LambdaDispatcher of kind 6 on the fragment's context, then
            // closes the dialog.
            8 -> {
                val dialog = p1 as AppCompatDialogFragment
                val c = ProblemFormFragment.Companion
                val context = fragment.requireContext()
                openPhotoPreview(
                    fragment.selectedImages,
                    context,
                    fragment.selectedIndex,
                    LambdaDispatcher(context, 6)
                )
                dialog.dismiss()
            }

            // Delete choice: removes the image at selectedIndex, gives the shorter list to the
            // problem, then clears and redraws all views so later images move up. E.g. deleting
            // index 0 of three images leaves the former second and third at 0 and 1.
            9 -> {
                val it = p1 as AppCompatDialogFragment
                val c = ProblemFormFragment.Companion
                fragment.selectedImages.removeAt(fragment.selectedIndex)
                fragment.viewModel.problem?.replaceImages(fragment.selectedImages)
                fragment.resetImageViews()
                fragment.restoreImages()
                it.dismiss()
            }

            10 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                // The picker opens at the current time with this limitation and reports the chosen
                // date to ProblemFormDateAction of kind 0.
                val limitation = DatePickerLimitation().apply { setLimitDaysNegated(5) }
                fragment.showDatePicker(
                    Calendar.getInstance().timeInMillis,
                    limitation,
                    true,
                    ProblemFormDateAction(fragment, 0)
                )
            }

            // Message dialog observer: null values are ignored. Otherwise the dialog is handled,
            // and then addressLiveData is reset with postValue, which queues the update on the
            // main thread.
            11 -> {
                val d = p1 as ProblemMessageDialog?
                val c = ProblemFormFragment.Companion
                d?.let {
                    fragment.handleMessageDialog(it)
                    fragment.viewModel.addressLiveData.postValue(null)
                }
            }

            // Submits without kind 7's checks. attachedImages is rebuilt the same way, but the
            // address state is added whenever a matching value is found, for any category and any
            // valId, and typed details are never copied into the address.
            12 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                val addressExtraField = fragment.viewModel.mapLiveData.value?.firstOrNull {
                    it.extraFieldType == ExtraFields.ADDRESS
                }
                val addressValue = addressExtraField?.run {
                    fieldValues?.firstOrNull { it.valName == fragment.binding.addressSpinner.selectedItem as String }
                }
                fragment.viewModel.attachedImages.clear()
                fragment.viewModel.attachedImages.addAll(fragment.extraFieldsAdapter.fields)
                if (addressExtraField != null && addressValue != null) {
                    fragment.viewModel.attachedImages.add(
                        ExtraFieldState(
                            addressExtraField,
                            addressValue.valId
                        )
                    )
                }
                // The message is still refreshed from the comment field, so this submit sends the
                // current text.
                fragment.viewModel.problem?.message = fragment.binding.commentField.text.trim().toString()
                fragment.viewModel.submitProblem(
                    fragment.viewModel.attachedImages,
                    false
                )
            }

            13 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                // Delegates to the view model to clear its router.
                fragment.viewModel.clearRouter()
            }

            // The fragment's callback is cast to SendProblemActivity, so any other host type
            // throws ClassCastException here.
            14 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                (fragment.callback as SendProblemActivity).showSendError()
            }

            // Receives an update type and, when a problem is loaded, runs a SubscribeTask for it
            // through runIfConnected with the view model's context. With no problem loaded nothing
            // happens.
            15 -> {
                val typeUpdate = p1 as Int
                val c = ProblemFormFragment.Companion
                fragment.viewModel.problem?.run {
                    fragment.viewModel.runIfConnected(
                        fragment.viewModel.context,
                        SubscribeTask(
                            fragment.viewModel,
                            this,
                            typeUpdate
                        )
                    )
                }
            }

            16 -> {
                val tag = p1 as String
                val c = ProblemFormFragment.Companion
                // Clears the error state of the extra field with this tag.
                fragment.extraFieldsAdapter.setFieldStateForTag(tag, false)
            }

            17 -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                fragment.showImageOptionsDialog(0)
            }

            else -> {
                val it = p1 as View
                val c = ProblemFormFragment.Companion
                fragment.showImageOptionsDialog(1)
            }
        }
    }

}
