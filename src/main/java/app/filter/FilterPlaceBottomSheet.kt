package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerTitleBinding
import app.filter.ui2.FilterPlaceAdapter
import app.ui3.DialogHelper2
import app.vote2.ActionLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem

/**
 * A titled single-choice list in a bottom sheet; a tap hands the item to onItemSelected and closes
 * the sheet (ActionLambda 16).
 */
class FilterPlaceBottomSheet : BottomSheetDialogFragment() {

    private val bindingProperty = DialogHelper2.viewBinding(this, RecyclerTitleBinding::bind)
    private val binding by bindingProperty

    /** Told the picked item; FragmentActionHandler is a kotlin.jvm.functions.Function1. */
    var onItemSelected: kotlin.jvm.functions.Function1<Any?, Unit>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_filter_place, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FilterPlaceAdapter(requireContext())
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.adapter = adapter
        adapter.itemClickListener = ActionLambda(this, 16)
        arguments?.let { args ->
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val list = args.getSerializable("arg_list") as ArrayList<FilterItem>? ?: ArrayList()
            val selected = args.getString("arg_item")
            adapter.items.addAll(list)
            adapter.selectedItem = list.find { it.name == selected }
            adapter.notifyDataSetChanged()
            binding.titleView.text = args.getString("arg_title")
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
