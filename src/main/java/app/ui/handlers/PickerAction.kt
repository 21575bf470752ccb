/*
 * Packs nine one-argument callbacks for an image picker and a calendar into one Function1.
 * caseIndex picks the branch, and captured holds the object that branch works on. The branches
 * finish the picker activity with the chosen images, gate a selection click by mode and limit, or
 * render an ImagePickerState into the fragment. Others derive new states for finishing or errors,
 * lay out a calendar month, store an int in a callback, or resume a pending continuation. Each
 * branch casts both captured and the argument to the types it expects, so pairing a caseIndex with
 * the wrong objects fails with a ClassCastException.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import calendar.CalendarAdapter
import callback.IntValueCallback
import com.esafirm.imagepicker.features.ImagePickerActivity
import concurrency.PendingContinuation
import events.Resource
import holder.CallbackHolder
import host.CallbackOwner
import manager.RecyclerViewManager
import model.ImageItem
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several small actions share this class; caseIndex selects the one that runs.
internal class PickerAction(
    private val captured: Any?,
    private val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Copies the month padding and margins set on the captured adapter's calendarView onto root.
     * It needs captured to be a CalendarAdapter, and branch 6 calls it with the argument as root.
     */
    fun applyMonthLayout(root: ViewGroup) {
        val adapter = captured as CalendarAdapter
        ViewCompat.setPaddingRelative(
            root,
            adapter.calendarView.monthPaddingStart,
            adapter.calendarView.monthPaddingTop,
            adapter.calendarView.monthPaddingEnd,
            adapter.calendarView.monthPaddingBottom
        )
        // A fresh MarginLayoutParams replaces whatever params root had, so root's width and height
        // become wrap-content whatever its parent set before.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = adapter.calendarView.monthMarginBottom
        params.topMargin = adapter.calendarView.monthMarginTop
        params.marginStart = adapter.calendarView.monthMarginStart
        params.marginEnd = adapter.calendarView.monthMarginEnd
        root.layoutParams = params
    }

    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Branch 0 turns a null list into an empty one, so the caller always gets a
                // selectedImages extra with RESULT_OK before the activity finishes.
                val selectedImages = p as List<Parcelable>?
                val intent = Intent()
                intent.putParcelableArrayListExtra("selectedImages", ArrayList(selectedImages ?: emptyList()))

                val activity = captured as ImagePickerActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }

            1 -> {
                // Branch 1 decides whether a click may change a selection. A false return blocks
                // it, and !isChecked is treated as the click about to select.
                val isChecked = p as Boolean
                val recyclerViewManager = captured as RecyclerViewManager
                val config = recyclerViewManager.config

                // Mode 2 caps the selection at config.limit. With limit 3 and three images
                // selected, clicking an unchecked image shows a toast and returns false, while
                // unchecking a selected one still passes.
                if (config.mode == 2) {
                    val isMaxLimitRichedAndWillSelect =
                        recyclerViewManager.imageAdapter.selectedImages.size >= config.limit && !isChecked
                    if (isMaxLimitRichedAndWillSelect) {
                        Toast.makeText(recyclerViewManager.context, 2131951878, Toast.LENGTH_SHORT).show()
                        return false
                    }
                } else if (config.mode == 1) {
                    // Mode 1 keeps at most one selection. Any existing selection is cleared, the
                    // adapter is redrawn and the listener gets the now-empty list before true lets
                    // the new pick through.
                    if (recyclerViewManager.imageAdapter.selectedImages.size > 0) {
                        val adapter = recyclerViewManager.imageAdapter
                        val selectedImages = adapter.selectedImages
                        selectedImages.clear()
                        adapter.notifyDataSetChanged()
                        adapter.imageSelectedListener?.invoke(selectedImages)
                    }
                }
                return true
            }

            2 -> {
                // Branch 2 shows the progress bar or the list depending on isLoading. It then
                // reads each one-shot Resource event and sets hasBeenHandled, so a state that
                // arrives again does not repeat a toast, a list switch, finishing or an action.
                val state = p as ImagePickerState
                val images = state.images
                val fragment = captured as ImagePickerFragment
                val isLoading = state.isLoading
                fragment.binding?.let {
                    it.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                    it.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
                    it.emptyText.visibility = View.GONE
                }

                val errorEvent = state.error
                val error = if (errorEvent != null && !errorEvent.hasBeenHandled) {
                    errorEvent.hasBeenHandled = true
                    errorEvent.content
                } else {
                    null
                }
                if (error != null) {
                    // A NullPointerException maps to a missing-images message, and any other error
                    // shows a generic one.
                    val message = if (error is NullPointerException) "Images do not exist" else "Unknown Error"
                    Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                }

                // With no images and loading done, the empty text replaces the list. The folder,
                // finish and action events are then left unconsumed, so a later state can still
                // handle them.
                if (images.isEmpty() && !isLoading) {
                    fragment.binding?.let {
                        it.progressBar.visibility = View.GONE
                        it.recyclerView.visibility = View.GONE
                        it.emptyText.visibility = View.VISIBLE
                    }
                } else {
                    val folderEvent = state.isFolder
                    val isFolder = if (folderEvent != null && !folderEvent.hasBeenHandled) {
                        folderEvent.hasBeenHandled = true
                        folderEvent.content
                    } else {
                        null
                    }
                    // isFolder chooses between the folder list and the image list, and the title
                    // is refreshed after either. A null or already handled event leaves the
                    // current list in place.
                    if (isFolder != null) {
                        if (isFolder) {
                            val folders = state.folders
                            fragment.recyclerViewManager.showFolders(folders)
                            fragment.updateTitle()
                        } else {
                            fragment.recyclerViewManager.showImages(images)
                            fragment.updateTitle()
                        }
                    }

                    val finishEvent = state.finishPickImages
                    val selected = if (finishEvent != null && !finishEvent.hasBeenHandled) {
                        finishEvent.hasBeenHandled = true
                        finishEvent.content
                    } else {
                        null
                    }
                    if (selected != null) {
                        val listener = fragment.interactionListener
                        val intent = Intent()
                        intent.putParcelableArrayListExtra("selectedImages", ArrayList(selected as List<Parcelable>))
                        // Finishing goes through interactionListener cast to ImagePickerActivity,
                        // with the same result intent as branch 0, so the listener must be that
                        // activity.
                        val activity = listener as ImagePickerActivity
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }

                    val actionEvent = state.actionEvent
                    val action = if (actionEvent != null && !actionEvent.hasBeenHandled) {
                        actionEvent.hasBeenHandled = true
                        actionEvent.content
                    } else {
                        null
                    }
                    if (action != null) {
                        fragment.handleAction()
                    }
                }

                Unit
            }

            3 -> {
                // Branch 3 returns a copy of the state whose finish event carries the captured
                // images, with null becoming an empty list. That event is what branch 2 consumes
                // to finish.
                val state = p as ImagePickerState
                val images = captured as List<ImageItem>?
                state.copy(finishPickImages = Resource(images ?: emptyList()))
            }

            4 -> {
                // Branch 4 ignores its argument and builds a fresh state that holds only the
                // captured error, so every other field takes its default.
                val error = captured as NullPointerException
                ImagePickerState(error = Resource(error))
            }

            5 -> {
                // Branch 5 keeps only the images whose path still exists as a file. For example,
                // if two of five picked files were deleted, three are returned, and if all are
                // gone the finish event carries an empty list.
                val state = p as ImagePickerState
                val filteredImages = (captured as ArrayList<ImageItem>).filter { image ->
                    File(image.path).exists()
                }
                state.copy(finishPickImages = Resource(filteredImages))
            }

            6 -> {
                applyMonthLayout(p as ViewGroup)
                Unit
            }

            7 -> {
                // Branch 7 stores the argument's int value in the callback's IntRef. A Double such
                // as 2.9 is truncated to 2, and a null callback makes the branch do nothing.
                val value = (p as Number).toInt()
                val callback = ((captured as CallbackOwner).holder as CallbackHolder).callback as IntValueCallback?
                if (callback != null) {
                    (callback.valueRef as Ref.IntRef).element = value
                }
                Unit
            }

            else -> {
                // Any other caseIndex ignores the argument and resumes the captured continuation
                // with a successful Unit.
                val continuation = captured as PendingContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
                Unit
            }
        }
    }
}
