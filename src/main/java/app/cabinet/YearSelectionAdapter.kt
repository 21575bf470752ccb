package app.cabinet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.core.models.SettingsVisibilityData
import app.binding.FilterItemBinding
import app.ui.onClickAction

class YearSelectionAdapter(val context: Context, private val years: List<SettingsVisibilityData>, private val onYearSelected: (year: Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The settings screen passes its handler; it gets the picked row. */
    constructor(context: Context, years: List<SettingsVisibilityData>, handler: ProfileSettingsHandler) : this(context, years, { position: Int -> handler(position); Unit })
    var addTopPadding = false
    var selectedPosition: Int = 0
    // Set by lists whose rows are picked, like the shop filter's categories; the rows are checkable either way.
    var isSelectionMode = false
    val items: List<SettingsVisibilityData> get() = years

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as YearViewHolder) {
            // The callback gets the row position, not a parsed year.
            binding.round.onClickAction = {
                onYearSelected(layoutPosition)
            }
            // Binding the selected row fires the callback again, so any rebind repeats the
            // selection report.
            if(layoutPosition == selectedPosition)onYearSelected(layoutPosition)
            val padding = if(addTopPadding) context.dp(8f) else 0
            binding.linear.setMargins(context.dp(2f), padding, context.dp(2f), 0)
            binding.round.isChecked = layoutPosition == selectedPosition
            binding.round.text = years[position].visibility_name
        }
    }

    /** Only one row is checked at a time (the message filter's year row). */
    var singleChoice: Boolean = false

    /** Position of the row named [name], -1 when none is. */
    fun positionOf(name: String): Int = years.indexOfFirst { it.visibility_name == name }

    fun indexOfYear(selectedYear: String): Int? {
        // Returns -1 when no name matches; with duplicate names the last one's index is given.
        return years.indexOf(years.findLast { it.visibility_name == selectedYear })
    }

    /** A row was tapped: it becomes the checked one. */
    fun select(position: Int) = selectPosition(position)

    fun selectPosition(position: Int) {
        selectedPosition = position
        // Redraws the whole list so the old and new checked rows both update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return years.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return YearViewHolder(this, FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
