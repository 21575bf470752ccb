/*
 * Shows a bottom-sheet search over a map. Each edit of the input asks the view model for
 * suggestions inside the visible region passed in the arguments. The view model's LiveData feeds
 * them back through SearchEventHandler into the result list. Tapping a suggestion submits a full
 * search; the first point found goes to the parent fragment manager as the "point" result, and the
 * sheet closes. The handler instances differ only by type code and read this fragment's binding,
 * adapter, view model and region directly, so onViewCreated must set these up before any event
 * arrives.
 */
package app.map

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dialog.ListObserver
import app.dialog.DialogShowListener
import app.ui3.createAnimation
import app.ui3.viewBinding
import androidx.core.widget.doAfterTextChanged
import com.yandex.mapkit.geometry.BoundingBox
import app.ui.ActivityBridge
import app.ui.IndexSelectedListener
import app.ui.DividerDecoration
import app.ui.setOnClickAction
import app.ui.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.yandex.mapkit.map.VisibleRegion
import com.yandex.mapkit.search.SearchFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchDialogFragment : BottomSheetDialogFragment(), IndexSelectedListener {

    private var slideAnimation: Animation? = null


    internal var visibleRegion: VisibleRegion? = null
    internal var resultAdapter = SuggestAdapter()
    internal var inputHelper: ActivityBridge? = null
    internal val viewModel: SearchViewModel by viewModel()
    internal val binding by viewBinding(DialogSearchBinder.BINDER)

    /**
     * Scales 40 by xdpi over the default density of 160 and converts it to pixels for the top
     * padding; for example, xdpi 320 gives 80 before dpToPx. The index is used unchanged as the
     * bottom padding. With no context, nothing changes.
     */
    override fun onIndexSelected(index: Int) {
        val padding = context?.resources?.displayMetrics?.xdpi?.div(DisplayMetrics.DENSITY_DEFAULT)
            ?.times(40)?.let { ViewUtils.dpToPx(requireContext(), it) }
        if (padding != null) {
            binding.dialogContainer.setPadding(0, padding, 0, index)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the base class builds the dialog, so the sheet is created with
        // that theme.
        setStyle(STYLE_NORMAL, 2132017464)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131558486, container, false)
    }

    override fun onDestroyView() {
        // Stops the slide-in animation and releases the activity bridge while the view still
        // exists, before the base teardown.
        slideAnimation?.cancel()
        inputHelper?.apply { detach(); dismiss() }
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the view model is first touched below, since the view model takes
        // its search manager from SearchFactory when it is constructed.
        SearchFactory.initialize(requireContext())

        slideAnimation = createAnimation()
        binding.dialogContainer.startAnimation(slideAnimation)
        // A missing region string makes Gson return null, which leaves visibleRegion null, so text
        // changes send no suggest requests.
        arguments?.let { bundle ->
            visibleRegion = GsonBuilder().create().fromJson<VisibleRegion>(
                bundle.getString("visibleRegion"),
                object : TypeToken<VisibleRegion>() {}.type
            )
            binding.searchInput.hint = bundle.getString("hint")
        }

        // A fresh adapter is made each time the view is created; handler type 0 makes a row tap
        // submit a full search for that suggestion.
        resultAdapter = SuggestAdapter()
        resultAdapter.itemClickListener = SearchEventHandler(this, 0)

        with(binding.resultRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            hasFixedSize()
            adapter = resultAdapter
            addItemDecoration(DividerDecoration(context))
        }
        viewModel.apply {
            // Suggestions go to handler type 3, which fills the list or shows the empty message;
            // the found point goes to type 4, which returns it to the parent and closes the sheet.
            suggestResults.observe(
                this@SearchDialogFragment,
                ListObserver(8, SearchEventHandler(this@SearchDialogFragment, 3))
            )
            pointResult.observe(
                this@SearchDialogFragment,
                ListObserver(8, SearchEventHandler(this@SearchDialogFragment, 4))
            )
        }
        activity?.let {
            inputHelper = ActivityBridge(it, this)
        }
        // Each change of the text asks for suggestions inside the visible map region; they come
        // back to the view model's onResponse.
        binding.searchInput.doAfterTextChanged { text ->
            visibleRegion?.let { region ->
                viewModel.suggestSession.suggest(
                    text.toString(), BoundingBox(region.bottomLeft, region.topRight),
                    viewModel.suggestOptions, viewModel
                )
            }
        }
        // Type 1 clears the input, which also fires the text watcher with empty text; type 2
        // dismisses the sheet.
        binding.clearButton.setOnClickAction(SearchEventHandler(this, 1))
        binding.closeButton.setOnClickAction(SearchEventHandler(this, 2))


        dialog?.setOnShowListener(DialogShowListener(binding.resultRecyclerView, 1))
    }

    companion object {
        /** The search sheet over the map's visible region (as Gson JSON), with the given hint. */
        fun newInstance(visibleRegion: String, hint: String): SearchDialogFragment {
            val fragment = SearchDialogFragment()
            // These keys must match the ones read in onViewCreated.
            fragment.arguments = Bundle().apply {
                putString("visibleRegion", visibleRegion)
                putString("hint", hint)
            }
            return fragment
        }
    }
}
