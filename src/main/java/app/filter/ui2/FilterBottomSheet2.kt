/*
 * Shows a bottom sheet listing the FilterItem rows passed in the fragment arguments under
 * "filters", with "filter_key" naming the filter they set. The list, filterKey and the lazy view
 * model are read later by FilterClickHandler when a button is tapped, so onViewCreated must have
 * run first. The secondary button applies the selection and closes the sheet, and the primary
 * button only closes it. An entry animation starts on the container and is cancelled in
 * onDestroyView.
 */
package app.filter.ui2

import app.ui3.createAnimation
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.FilterItem
import app.binding.ActionPanelBinding
import app.dialog.DialogShowListener
import app.filter.ui.FilterPredicate
import app.filter.ui.InflaterProvider
import app.pointshistory.ViewModelFactoryProvider
import app.ui.DividerDecoration
import app.ui.PhotoLoader
import app.ui.adapter.ComponentFactory
import app.ui.views.ViewUtils
import app.ui3.DialogHelper2
import app.viewmodel2.ViewModelCreator
import app.vote2.ActionLambda
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.searchevents.SearchCallbackHandler

class FilterBottomSheet2 : BottomSheetDialogFragment() {
    /**
     * The Lazy is not synchronized, so its first value read must happen on one thread. That first
     * read happens in FilterClickHandler, which casts the value to FilterViewModel.
     */
    val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, ViewModelCreator(this, 29), 20)
    )
    /**
     * binding is read only from onViewCreated onward, once an inflated view exists for bind to
     * use.
     */
    private val bindingProperty = DialogHelper2.viewBinding(this, ActionPanelBinding::bind)
    private val binding by bindingProperty


    /**
     * The adapter has a single delegate for FilterItem rows. Its items stay unset until
     * onViewCreated finds arguments.
     */
    private val filterAdapter = ListDelegationAdapter(
        *arrayOf(
            adapterDelegateViewBinding<FilterItem, Any?, ViewBinding>(
                { inflater, parent -> ComponentFactory(4)(inflater, parent) as ViewBinding },
                FilterPredicate(3, 2),
                block = { ActionLambda(
                    SearchCallbackHandler(
                        1,
                        this@FilterBottomSheet2,
                        FilterBottomSheet2::class.java,
                        "onItemClick",
                        "onItemClick(Lcom/weltevik/managetogether/core/models/FilterItem;)V",
                        9
                    ), 14
                ).invoke(this) },
                layoutInflater = InflaterProvider.INSTANCE
            )
        )
    )
    /**
     * The list is replaced, not refilled, when arguments are read. If there are no arguments it
     * stays empty, and the apply button then stores nothing.
     */
    var filterItems = arrayListOf<FilterItem>()
    private var animation: Animation? = null
    /**
     * The map key used for the chosen value. While it is null, applying writes nothing.
     */
    var filterKey: String? = null

    /** The list shown, in adapter order; rows are redrawn through [adapter]. */
    val items: List<FilterItem> get() = filterItems
    val adapter get() = filterAdapter


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This runs before super.onCreateDialog so the dialog is built with this style. Style 0 is
        // DialogFragment.STYLE_NORMAL.
        setStyle(0, 2132017463)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(2131558523, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments

        // Without arguments the list gets no layout manager or adapter.
        if (bundle != null) {
            filterKey = bundle.getString("filter_key")
            // API 33 and later use the type-checked overload, and older versions use the
            // deprecated one. Either way a missing key gives an empty list.
            filterItems = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList<FilterItem>(
                    "filters", FilterItem::class.java
                ) ?: arrayListOf()
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<FilterItem>("filters") ?: arrayListOf()
            }

            // The adapter and filterItems hold the same list instance, so FilterClickHandler sees
            // the same items the rows show.
            filterAdapter.items = filterItems
            val list = binding.list
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = filterAdapter
            list.addItemDecoration(DividerDecoration(list.context))
        }

        // The animation is kept in a field so onDestroyView can cancel it.
        animation = createAnimation()
        binding.container.startAnimation(animation)



        // Mode 0 (secondary) stores the selection and then dismisses. Mode 1 (primary) only
        // dismisses.
        PhotoLoader.setOnClickAction(binding.secondaryButton, FilterClickHandler(this, 0))
        PhotoLoader.setOnClickAction(binding.primaryButton, FilterClickHandler(this, 1))



        getDialog()?.setOnShowListener(
            DialogShowListener(
                binding.list,
                1
            )
        )

        ViewUtils.setVisible(binding.buttonBar, false, false)
    }

    override fun onDestroyView() {
        // This is cancelled before super so the animation does not keep running on a view that is
        // being torn down.
        animation?.cancel()
        super.onDestroyView()
    }

}
