/*
 * Shows a titled single-choice list in a bottom sheet. newInstance puts the title, an optional
 * selected value and the list into the arguments. onViewCreated loads them into a
 * FilterPlaceAdapter, marks the item whose value matches, and scrolls to it. The adapter and
 * layout manager are lateinit and set only in onViewCreated, so they must not be read before the
 * view exists. Row clicks go through an ActionLambda that holds this sheet, and selectionListener
 * holds the caller's callback.
 */
package app.filter.ui2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.FilterItem
import app.binding.RecyclerTitleBinding
import app.ui3.DialogHelper2
import app.vote2.ActionLambda

class ShopSortBottomSheet : BottomSheetDialogFragment() {
    override fun getTheme(): Int = 2132017163

    private val bindingProperty = DialogHelper2.viewBinding(this, RecyclerTitleBinding::bind)
    private val binding by bindingProperty
    lateinit var filterPlaceAdapter: FilterPlaceAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    var selectionListener: ((Any) -> Unit)? = null


    /** The chosen-item listener under the name the message filter sheet sets. */
    var onDismiss: ((Any) -> Unit)?
        get() = selectionListener
        set(value) { selectionListener = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131558592, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created. requireContext throws if the
        // fragment is detached.
        filterPlaceAdapter = FilterPlaceAdapter(requireContext())
        linearLayoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)

        binding.listView.layoutManager = linearLayoutManager
        binding.listView.adapter = filterPlaceAdapter
        // This is valid because changing the rows never changes the list view's own size.
        binding.listView.setHasFixedSize(true)


        filterPlaceAdapter.itemClickListener = ActionLambda(this, 16)

        arguments?.let {
            // Only the ArrayList class is checked, not its elements. A missing key gives an empty
            // list.
            val list = if (Build.VERSION.SDK_INT >= 33) {
                @Suppress("UNCHECKED_CAST")
                (it.getSerializable("arg_list", ArrayList::class.java) as ArrayList<FilterItem>?) ?: ArrayList()
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                (it.getSerializable("arg_list") as ArrayList<FilterItem>?) ?: ArrayList()
            }
            val argItem = it.getString("arg_item") ?: ""
            // With duplicate values, the first match is chosen. With no match, item is null and no
            // row is marked.
            val item = list.find { filterItem -> filterItem.value == argItem }
            filterPlaceAdapter.items.clear()
            filterPlaceAdapter.items.addAll(list)
            filterPlaceAdapter.selectedItem = item
            // The items were changed directly, so the whole list has to be redrawn.
            filterPlaceAdapter.notifyDataSetChanged()
            // -1 when nothing is selected, which leaves the list where it is
            val index = filterPlaceAdapter.items.indexOfFirst { item != null && it.id == item.id }
            linearLayoutManager.scrollToPositionWithOffset(
                index,
                20
            )
            // getString returns null when no title was stored.
            binding.titleView.setText(it.getString("arg_title"))
        }
    }

    companion object {
        /** The sheet over [items] with [title]; [selected] (may be null) is the value marked as chosen. */
        fun newInstance(title: String, selected: String?, items: ArrayList<FilterItem>) = ShopSortBottomSheet().apply {
            arguments = Bundle().apply {
                putString("arg_title", title)
                // When selected is null the key is left out, so no row is marked.
                if (selected != null) putString("arg_item", selected)
                putSerializable("arg_list", items)
            }
        }
    }
}
