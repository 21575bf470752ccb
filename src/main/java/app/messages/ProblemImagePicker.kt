/*
 * Routes callbacks from the disprove screen's dialogs, pickers and buttons to the owning
 * MessageDisproveFragment, with the behaviour chosen by the integer action fixed at construction.
 * The untyped argument is cast differently for each action: a dialog to dismiss, a
 * ProblemMessageDialog, a result pair, or a list of picked images. Before launching a permission
 * request, the listener sets fragment.pendingResult to the chosen source. Image actions edit
 * fragment.images in place, then redraw through clearImageViews, refreshImages or showImageAt,
 * using selectedSlot as the position.
 */
package app.messages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import app.alerts.showMessageDialog
import app.common.ContextCallback
import app.dialogs.showProblemMessageDialog
import app.photos.openPhotoViewer
import app.picker.PickedImage
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.core.models.ProblemFormImage
import com.weltevik.managetogether.core.models.ProblemMessageDialog

class AddImageDialogListener(
    private val fragment: MessageDisproveFragment,
    private val action: Int,
) :
    (Any?) -> Unit {
    /**
     * Every cast except the one in action 8 is non-nullable, so a null or mismatched value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val dialog = value as AppCompatDialogFragment
                fragment.pendingResult = AddImageResult.Gallery
                // The storage permission depends on API level: READ_MEDIA_IMAGES from 33,
                // READ_EXTERNAL_STORAGE from 30, and both read and write storage at 29 and below.
                fragment.permissionLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                dialog.dismiss()
            }

            1 -> {
                val dialog = value as AppCompatDialogFragment
                dialog.dismiss()
                // Opens the app's system settings page
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
                // The settings screen is started through the fragment's pickImageLauncher, not
                // through startActivity.
                fragment.pickImageLauncher.launch(intent)
            }

            // Actions 2, 3, 5, 6 and 7 ignore the value and pass the fixed indices 0 to 4 to
            // onIndexSelected.
            2 -> fragment.onIndexSelected(0)

            3 -> fragment.onIndexSelected(1)

            4 -> {
                val dialog = value as AppCompatDialogFragment
                fragment.pendingResult = AddImageResult.Camera
                // The camera permission is always requested together with the same storage set the
                // gallery path uses at that API level.
                fragment.permissionLauncher.launch(
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )

                        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )

                        else -> arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                )
                dialog.dismiss()
            }

            5 -> fragment.onIndexSelected(2)

            6 -> fragment.onIndexSelected(3)

            7 -> fragment.onIndexSelected(4)

            8 -> {
                val dialog = value as ProblemMessageDialog?
                if (dialog != null) {
                    // A null value is ignored and no dialog is shown.
                    fragment.showProblemMessageDialog(dialog)
                }
            }

            9 -> {
                val dialog = value as AppCompatDialogFragment
                val context = fragment.requireContext()
                // Passes the whole image list and the selected slot to the viewer. The picker
                // dialog is dismissed only after the viewer has been launched.
                openPhotoViewer(fragment.images, context, fragment.selectedSlot, ContextCallback(context, 6))
                dialog.dismiss()
            }

            10 -> {
                val dialog = value as AppCompatDialogFragment
                // removeAt throws IndexOutOfBoundsException unless selectedSlot is below
                // images.size. After a removal every later image shifts down one slot, so all
                // views are cleared and rebuilt.
                fragment.images.removeAt(fragment.selectedSlot)
                fragment.clearImageViews()
                fragment.refreshImages()
                dialog.dismiss()
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as Pair<Boolean, String>
                // Only a successful result (first is true) posts the empty "disprove" fragment
                // result; the message in second is shown either way.
                if (result.first) {
                    fragment.parentFragmentManager.setFragmentResult("disprove", bundleOf())
                }
                // Both callbacks dismiss the fragment on success. Only confirm also dismisses the
                // message dialog itself.
                fragment.showMessageDialog(
                    message = result.second,
                    onConfirm = DismissAction(result, fragment, 0),
                    onDismiss = DismissAction(result, fragment, 1)
                )
            }

            // Submission is left entirely to the view model.
            12 -> fragment.viewModel.submit()

            else -> {
                // Any action number not matched above treats the value as a list of picked images.
                val photosList = fragment.images
                @Suppress("UNCHECKED_CAST")
                val images = value as List<PickedImage>
                // A single image targets the selected slot. With 2 images and selectedSlot 2, it
                // is appended as the third; with selectedSlot 1, it replaces the second. An empty
                // list or several images are all appended and every slot is redrawn.
                if (images.size == 1) {
                    val picked = images[0]
                    val image = ProblemFormImage(picked.uri.toString(), true, picked.name)
                    val index = fragment.selectedSlot
                    // Replaces the selected photo, or appends when the slot is still empty
                    if (photosList.size > index) {
                        photosList[index] = image
                    } else {
                        photosList.add(image)
                    }
                    fragment.showImageAt(fragment.selectedSlot, image)
                } else {
                    fragment.clearImageViews()
                    for (picked in images) {
                        photosList.add(ProblemFormImage(picked.uri.toString(), true, picked.name))
                    }
                    fragment.refreshImages()
                }
            }
        }
    }

}
