/*
 * Reorders the direction screen's vote groups when the radio choice changes, rewriting the vote
 * adapter's own list in place and redrawing every row.
 */
package app.filter.ui2

import android.widget.RadioGroup
import app.direction.DirectionFragment
import app.direction.group
import app.ui.mask.ComparatorByField

/**
 * Radio group listener; kind 1 sorts the direction screen's vote groups: the first button by
 * ComparatorByField 9, the second by 10.
 */
class FilterCheckListener(val owner: Any, val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind != 1) return
        val fragment = owner as DirectionFragment
        // A checked id matching neither button leaves the list as it is.
        val comparator = when (checkedId) {
            fragment.binding.votesSection.votesRadioFirst.id -> ComparatorByField(9)
            fragment.binding.votesSection.votesRadioSecond.id -> ComparatorByField(10)
            else -> return
        }
        val adapter = fragment.ideasVoteAdapter
        // sortedWith returns a new list, so the sort must finish before the clear; clearing first
        // would sort an empty list.
        val sorted = adapter.group.sortedWith(comparator)
        adapter.group.clear()
        adapter.group.addAll(sorted)
        adapter.notifyDataSetChanged()
    }
}
