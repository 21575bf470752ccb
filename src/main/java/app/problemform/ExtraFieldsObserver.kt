/*
 * Routes values from a lifecycle Observer into the problem form, with the constructor index
 * choosing the branch. Index 0 hands a ProblemLoadTask back to the fragment. Index 1 builds the
 * form from the full extra-field list: it creates the field states, sets up the object spinner or
 * the address text, and fills in the theme, message, photo date and images. Any other index merges
 * a partial field list into both the view model's states and the adapter's items. Every branch
 * reads and writes shared state on the fragment and its viewModel.
 */
package app.problemform

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ExtraFields
import com.weltevik.managetogether.core.models.ProblemExtraFields
import com.weltevik.managetogether.core.models.ProblemFormImage
import app.adapter.list.ExtraFieldState
import app.problem.ProblemLoadTask
import app.ui.PhotoLoader
import ui.getIconResId
import ui.getTintedDrawable
import app.ui.views.setVisible

class ExtraFieldsObserver(
    private val owner: ProblemFormFragment,
    private val index: Int,
) : Observer<Any?> {
    /**
     * The cast is unchecked, so a value of the wrong type for the index throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> owner.onChangedProblemExtraFields(value as ProblemLoadTask)
            1 -> showExtraFields(value as List<ProblemExtraFields>?)
            else -> mergeExtraFields(value as List<ProblemExtraFields>)
        }
    }

    private fun showExtraFields(data: List<ProblemExtraFields>?) {
        if (data != null) {
            // States are only created when the list is empty, so a repeated emission adds no
            // duplicate rows but also does not refresh existing ones.
            val forceFill = owner.viewModel.extraFields.isEmpty()
            val extraData = owner.viewModel.problem?.extraData
            val additionalFields = data.filter { it.extraFieldType == ExtraFields.ADDITIONAL_DATA }
            val filteredFields = additionalFields.filter { !it.fieldHidden && it.tag !in listOf(
                "text",
                "address",
                "photo",
                "object",
                "draft_id",
                "agree") }
            // For the listed tags the default comes from the field's own fieldValue. Every other
            // tag takes its value from the problem's extraData, and a missing value becomes "".
            filteredFields.forEach { field ->
                val defaultValue = when (field.tag) {
                    "route_place", "patient_phone", "phone", "personal_account_number", "flat_num" -> field.fieldValue.orEmpty()
                    else -> extraData?.get(field.tag).orEmpty()
                }
                if (forceFill) {
                    owner.viewModel.extraFields.add(ExtraFieldState(field, defaultValue))
                }
            }
            // The flag is false when no field has both tag and fieldType equal to "photo".
            val photoFieldRequired = data.find { it.tag == "photo" && it.fieldType == "photo" }?.fieldRequired ?: false
            owner.isSubmitting = photoFieldRequired

            val isPhotoDateRequired = data.any { it.tag == "photo" && it.isDatePhotoRequired }
            owner.binding.photoDateText.setVisible(isPhotoDateRequired, false)
            owner.extraFieldsAdapter.submitList(owner.viewModel.extraFields)
            PhotoLoader.setOnClickAction(owner.binding.photoDateText, MapSearchAction(owner, 10))
            // Only the first ADDRESS-type field feeds the spinner. Its presence swaps the address
            // text for the spinner.
            val objectField = data.filter { it.extraFieldType == ExtraFields.ADDRESS }
            if (objectField.isNotEmpty()) {
                owner.binding.objectSpinner.setVisible(true, false)
                owner.binding.addressText.setVisible(false, false)
                val field = objectField.firstOrNull()
                val items = field?.fieldValues.orEmpty()
                val values = items.map { v -> v.valName }
                val adapter = ArrayAdapter(owner.requireContext(), R.layout.spinner_item_selected, R.id.textViewSpinnerItem, values)
                // Without a draft, an absent or empty object_combo selects position 0. Otherwise
                // the value is looked up by valId. For example, with ids ["5","-1","7"] and
                // object_combo "9", the lookup gives -1, and the fallback below gives 1.
                var selectedItemPosition = if (owner.viewModel.problem?.draftId != null) {
                    val objectComboValue: Any = extraData?.get("object_combo") ?: -1
                    items.indexOfFirst { it.valId == objectComboValue }
                } else {
                    val objectComboValue = extraData?.get("object_combo")
                    if (objectComboValue.isNullOrEmpty()) {
                        0
                    } else {
                        items.indexOfFirst { it.valId == objectComboValue }
                    }
                }
                // Fall back to the entry whose id is -1
                if (selectedItemPosition == -1) {
                    selectedItemPosition = items.indexOfFirst { it.valId.toIntOrNull() == -1 }
                }
                owner.binding.objectSpinner.adapter = adapter
                // The listener is attached before setSelection, so the chosen position is written
                // back to object_combo.
                owner.binding.objectSpinner.onItemSelectedListener = ObjectSelectionListener(0, owner, items)
                owner.binding.objectSpinner.setSelection(selectedItemPosition)
                owner.isLoading = true
            } else {
                owner.binding.objectSpinner.setVisible(false, false)
                owner.binding.addressText.setVisible(true, false)
                owner.isLoading = false
            }
            val photos = owner.selectedImages
            val msg = owner.viewModel.problem?.message
            val themeString = "${owner.viewModel.problem?.category} - ${owner.viewModel.problem?.theme}"
            owner.binding.themeText.text = themeString

            val iconResId = owner.requireContext().getIconResId(owner.viewModel.problem?.categoryId)
            if (iconResId > 0) {
                val tintedDrawable = owner.requireContext().getTintedDrawable(iconResId, R.color.material_blue)
                owner.binding.themeText.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null)
            }
            owner.binding.addressText.text = owner.viewModel.problem?.address
            owner.binding.messageInput.setText(msg)
            owner.binding.photoDateText.text = owner.viewModel.problem?.photoDate
            // The list is cleared before refilling so a repeated emission does not duplicate
            // images. Each image's index is passed as its thumbnail slot.
            photos.clear()
            owner.viewModel.problem?.images?.forEachIndexed { i: Int, image: ProblemFormImage ->
                photos.add(image)
                owner.loadImageThumbnail(i, image)
            }
            owner.updateRemainingCount(photos.size)
        } else {
            // A null list drops all existing field states.
            owner.viewModel.extraFields.clear()
        }
    }

    /**
     * Each incoming field replaces any state with the same tag. Its value is taken from extraData,
     * or "" if absent. The adapter's items are then patched in place rather than resubmitted.
     */
    private fun mergeExtraFields(data: List<ProblemExtraFields>) {
        val newStates = ArrayList<ExtraFieldState>()
        val extraData = owner.viewModel.problem?.extraData
        for (field in data) {
            newStates.add(ExtraFieldState(field, extraData?.get(field.tag) ?: ""))
            // Removal runs per field before addAll, so replaced states leave their old positions
            // and the merged ones are appended at the end.
            owner.viewModel.extraFields.removeAll { it.field.tag == field.tag }
        }
        owner.viewModel.extraFields.addAll(newStates)
        val adapter = owner.extraFieldsAdapter
        val items = adapter.items
        for (state in newStates) {
            // A tag already shown is updated at its position. A new tag is appended and announced
            // as an insert at the last index.
            val position = items.indexOfFirst { it.field.tag == state.field.tag }
            if (position > -1) {
                items[position] = state
                adapter.notifyItemChanged(position)
            } else {
                items.add(state)
                adapter.notifyItemInserted(items.size - 1)
            }
        }
    }
}
