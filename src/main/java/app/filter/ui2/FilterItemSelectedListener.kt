package app.filter.ui2

import android.view.View
import android.widget.AdapterView
import com.weltevik.managetogether.core.models.FilterItem

/**
 * Spinner listener of [FilterFragment]: [kind] 2 stores the status position, 1 the chosen type,
 * 0 (owner) only re-evaluates the buttons.
 */
class FilterItemSelectedListener(val fragment: FilterFragment, val kind: Int) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val filters = fragment.viewModel.appliedFilters
        when (kind) {
            2 -> filters.statusPos = position
            1 -> (parent?.getItemAtPosition(position) as? FilterItem)?.let {
                filters.typeId = it.id
                filters.typeName = it.name.orEmpty()
            }
        }
        // Open data (mode 50): the status spinner picks a value of the category's first control (position 0 all).
        if (fragment.viewModel.currentMode == 50 && kind == 2) {
            filters.year = fragment.viewModel.filters.openDataCategories.getOrNull(position - 1)?.id ?: -1
        }
        // My ideas (mode 60): the type spinner picks the project, the owner spinner the direction (position 0 none).
        if (fragment.viewModel.currentMode == 60) when (kind) {
            1 -> fragment.viewModel.filters.myIdeasProjects.getOrNull(position - 1).let {
                filters.myIdeasProjectId = it?.id ?: "-1"
                filters.myIdeasProject = it?.name
            }
            0 -> fragment.viewModel.filters.myIdeasDirections.getOrNull(position - 1).let {
                filters.myIdeasDirectionId = it?.id ?: "-1"
                filters.myIdeasDirection = it?.name
            }
        }
        fragment.updateApplyButtons()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
