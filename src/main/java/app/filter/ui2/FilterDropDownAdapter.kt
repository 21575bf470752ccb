package app.filter.ui2

import android.content.Context
import android.widget.ArrayAdapter
import com.weltevik.managetogether.R

/**
 * Spinner adapter of [FilterFragment]; [kind] is 0 for the status spinner, 1 for the type
 * spinner and 2 for the secondary (owner) spinner. Entries are FilterItems or plain strings.
 */
class FilterDropDownAdapter(val fragment: FilterFragment, context: Context, val kind: Int) :
    ArrayAdapter<Any>(context, R.layout.spinner_item)
