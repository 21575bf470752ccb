/*
 * Routes activity results for several screens through one ActivityResultCallback, picking the
 * branch by kind and casting target and value to the types that branch expects. Kinds 0, 3 and 4
 * receive a permission map: if any permission is refused they show an explanation dialog;
 * otherwise they continue with the camera or gallery choice the fragment stored before asking.
 * Kind 1 handles the image picker activity's own result, kind 2 a single permission flag, and
 * every other kind goes to IntroContainerActivity.handleAuthResult. The caller must pair each kind
 * with the matching target, because a wrong target fails its cast with ClassCastException.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import picker.PickerOptions

import app.calendar.dialog.ActionInvoker
import app.ui.MapIconFactory
import picker.PhotoSource
import app.ui.handlers.ImagePickerHandler
import app.ui.handlers.ResultHandler

import app.ui.handlers.ImagePickerActivity
import com.weltevik.managetogether.R
import app.messages.MessageDisproveFragment
import app.problemform.BaseProblemFragment
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.presentation.common.photo.PhotoActivity
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

// kind selects which screen's activity result this callback handles
class ResultCallback<T>(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(value: T) {
        when (kind) {
            0 -> {
                val frag = target as TechSupportFragment
                @Suppress("UNCHECKED_CAST")
                val perms = value as Map<String, Boolean>
                val pool = TechSupportFragment.pool
                // all on an empty map returns true, so an empty permission result counts as
                // granted.
                val all = perms.entries.all { it.value }

                // When permissions are refused outside gallery mode, the callback returns without
                // showing anything.
                if (!all) {
                    if (frag.addImageResult == AddImageResult.Gallery) {
                        val title = frag.getString(R.string.attention)
                        val message = frag.getString(R.string.permission_cart)
                        val context = frag.requireActivity()
                        val fm = frag.childFragmentManager

                        // Each button gets its own handler object built with its own action code,
                        // so the dialog needs no reference back to this callback.
                        MapIconFactory.showConfirmationDialog(
                            context = context,
                            fragmentManager = fm,
                            title = title,
                            message = message,
                            onPositiveButtonClicked = ActionInvoker(10),
                            onNegativeButtonClicked = FragmentActionHandler(frag, 9)
                        )
                        return
                    } else return
                }

                if (frag.addImageResult == AddImageResult.Gallery) {
                    // Only five images are allowed in total, so the picker is offered what is
                    // left; for example, 2 attached images leave 3.
                    val remaining = 5 - frag.images.size
                    val imagePickerHandler = frag.imageSourceSheet
                    val context = frag.requireContext()
                    // With 5 or more images attached, remaining is 0 or negative, and the limit is
                    // raised to 1 so the picker is never asked for zero items.
                    val limit = if (remaining < 1) 1 else remaining
                    // Below SDK 35, 0 is passed where a style resource would otherwise go.
                    val theme = if (Build.VERSION.SDK_INT >= 35) {
                        R.style.Theme_Mirs_V2
                    } else {
                        0
                    }

                    // The arguments are positional; limit and theme fill the sixth and seventh
                    // slots, and the same options are built again in kind 3.
                    val config = PickerOptions(
                        2,
                        context.getString(R.string.choose_images),
                        null,
                        null,
                        Color.BLACK,
                        limit,
                        theme,
                        true,
                        false,
                        false,
                        false,
                        false,
                        emptyList(),
                        emptyList(),
                        PhotoSource.DEFAULT,
                        1,
                        true,
                        false
                    )

                    imagePickerHandler.launch(config)
                }
            }

            1 -> {
                val activity = target as ImagePickerActivity
                val result = value as ActivityResult
                val pool = ImagePickerActivity.h

                val helper = activity.a
                // Result codes other than OK and CANCELED are ignored.
                when (result.resultCode) {
                    // On cancel, the activity passes RESULT_CANCELED on to its own caller and
                    // closes.
                    Activity.RESULT_CANCELED -> {
                        helper.onResultCanceled(activity)
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }

                    Activity.RESULT_OK -> {
                        val data = result.data
                        helper.onResultOk(activity, ResultHandler(activity, 0))
                    }
                }
            }

            2 -> {
                val handler = target as ImagePickerHandler
                // Kind 2 expects a single Boolean, as returned by a one-permission request.
                val granted = value as Boolean
                if (granted) {
                    Log.d("ImagePicker", "Write External permission granted")
                    handler.onPermissionGranted()
                } else {
                    Log.e("ImagePicker", "Permission not granted")
                    // Without the permission the picker cannot continue, so the activity behind
                    // the handler's listener is closed.
                    val activity = handler.interactionListener as ImagePickerActivity
                    activity.finish()
                }
            }

            3 -> {
                val frag = target as MessageDisproveFragment
                @Suppress("UNCHECKED_CAST")
                val results = value as Map<String, Boolean>
                val pool = MessageDisproveFragment.bindingFactory
                val denied = !results.entries.all { it.value }

                // If the pending choice is neither camera nor gallery, no dialog is shown, but the
                // callback still stops here.
                if (denied) {
                    val pendingResult = frag.pendingResult
                    if (pendingResult == AddImageResult.Camera) {
                        val title = frag.getString(R.string.attention)
                        val message = frag.getString(2131951684)

                        frag.showConfirmDialog(title, message)
                    } else if (pendingResult == AddImageResult.Gallery) {
                        val title = frag.getString(R.string.attention)
                        val message = frag.getString(R.string.permission_cart)

                        frag.showConfirmDialog(title, message)
                    }
                    return
                }

                val pendingResult = frag.pendingResult
                if (pendingResult == AddImageResult.Camera) {
                    val viewModel = frag.getViewModel()
                    // The photo screen is started with request code 1991 through
                    // startActivityForResult, so its result reaches the fragment's
                    // onActivityResult and not this callback.
                    frag.startActivityForResult(Intent(viewModel.context, PhotoActivity::class.java), 1991)
                } else if (pendingResult == AddImageResult.Gallery) {
                    // The limit is worked out the same way as in kind 0: 4 images give 1, and 5 or
                    // more are clamped to 1.
                    val remaining = 5 - frag.images.size
                    val imagePickerHandler = frag.viewModelDelegate
                    val context = frag.requireContext()
                    val limit = if (remaining < 1) 1 else remaining
                    val theme = if (Build.VERSION.SDK_INT >= 35) {
                        R.style.Theme_Mirs_V2
                    } else {
                        0
                    }

                    val config = PickerOptions(
                        2,
                        context.getString(R.string.choose_images),
                        null,
                        null,
                        Color.BLACK,
                        limit,
                        theme,
                        true,
                        false,
                        false,
                        false,
                        false,
                        emptyList(),
                        emptyList(),
                        PhotoSource.DEFAULT,
                        1,
                        true,
                        false
                    )

                    imagePickerHandler.launch(config)
                }
            }

            4 -> {
                val frag = target as BaseProblemFragment<*>
                @Suppress("UNCHECKED_CAST")
                val results = value as Map<String, Boolean>
                val denied = !results.entries.all { it.value }

                if (denied) {
                    val pendingResult = frag.imageResult
                    if (pendingResult == AddImageResult.Camera) {
                        val title = frag.getString(R.string.attention)
                        val message = frag.getString(2131951684)

                        frag.showMessageDialog(title, message)
                    } else if (pendingResult == AddImageResult.Gallery) {
                        val title = frag.getString(R.string.attention)
                        val message = frag.getString(R.string.permission_cart)

                        frag.showMessageDialog(title, message)
                    }
                    return
                }

                // After a grant, the stored choice decides the next step: onViewReady for camera
                // and onViewDestroyed for gallery.
                val pendingResult = frag.imageResult
                if (pendingResult == AddImageResult.Camera) {
                    frag.onViewReady()
                } else if (pendingResult == AddImageResult.Gallery) {
                    frag.onViewDestroyed()
                }
            }

            else -> {
                IntroContainerActivity.handleAuthResult(target as IntroContainerActivity, value as ActivityResult)
            }
        }
    }
}
