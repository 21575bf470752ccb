package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem

/**
 * A titled single-choice list in a bottom sheet; a tap hands the item to onItemSelected and closes
 * the sheet.
 */
class FilterPlaceBottomSheet : BottomSheetDialogFragment() {

    /** Told the picked item; FragmentActionHandler is a kotlin.jvm.functions.Function1. */
    var onItemSelected: kotlin.jvm.functions.Function1<Any?, Unit>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_filter_place, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val items = args.getSerializable("arg_list") as ArrayList<FilterItem>? ?: ArrayList()
        val selected = args.getString("arg_item")
        view.findViewById<TextView>(R.id.list_title).text = args.getString("arg_title")
        val list = view.findViewById<ListView>(R.id.filter_place_list)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, items.map { it.name ?: "" })
        val index = items.indexOfFirst { it.name == selected }
        if (index >= 0) list.setItemChecked(index, true)
        list.setOnItemClickListener { _, _, position, _ ->
            onItemSelected?.invoke(items[position])
            dismiss()
        }
    }

    companion object {
        fun newInstance(title: String, selected: String?, items: ArrayList<FilterItem>) = FilterPlaceBottomSheet().apply {
            arguments = Bundle().apply {
                putString("arg_title", title)
                putString("arg_item", selected)
                putSerializable("arg_list", items)
            }
        }
    }
}
