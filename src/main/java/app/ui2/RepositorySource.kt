/*
 * Bottom-sheet dialog for searching messages. It plays an enter animation, lists results through
 * SearchResultsAdapter and reacts to SearchViewModel state through SearchClickHandler instances,
 * each chosen by an integer kind. Both view models are scoped to the activity through
 * RepositoryParams. An ActivityBridge popup reports the keyboard height to onIndexSelected, which
 * pads the bottom of the sheet by that amount. onDestroyView cancels the animation and detaches
 * the popup, so callbacks stop reaching a fragment whose view is gone.
 */
package app.ui2

import app.dialog.DialogShowListener
import app.koin.modules.MapViewModel
import app.galdavia.EditTextWatcher
import app.ui.ActivityBridge
import app.ui.IndexSelectedListener
import app.ui.setOnClickAction
import androidx.core.view.updatePadding
import app.utils.mapDialogEnterAnimation
import app.ui3.viewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.DialogMessageSearchBinding

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RepositorySource : BottomSheetDialogFragment(), IndexSelectedListener {

    val adapter = SearchResultsAdapter()
    /**
     * Because RepositoryParams resolves to the activity, this instance lives as long as the
     * activity rather than the sheet.
     */
    val searchViewModel: SearchViewModel by sharedViewModel(owner = RepositoryParams(this, 0))

    val hostViewModel: MapViewModel by sharedViewModel(owner = RepositoryParams(this, 1))

    val binding: DialogMessageSearchBinding by viewBinding(BindingFactory.BIND_FUNCTION)

    var enterAnimation: Animation? = null
    var popup: ActivityBridge? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before the superclass builds the dialog, or it does not take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ManageTogetherDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_message_search, container, false)

    override fun onDestroyView() {
        enterAnimation?.cancel()
        // Removes the layout listener and clears the listener reference, so keyboard changes no
        // longer touch the binding after the view is destroyed.
        popup?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing argument leaves screenName null, and the value persists on the
            // activity-scoped view model.
            searchViewModel.screenName = it.getString(ARG_SCREEN, null)
        }

        enterAnimation = mapDialogEnterAnimation()
        binding.dialogContainer.startAnimation(enterAnimation)

        // Kinds used here: 0 clears the input, 1 dismisses the sheet, 2 opens a tapped result, and
        // 3 renders view-model state.
        adapter.listener = SearchClickHandler(this, 2)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = this@RepositorySource.adapter
        }

        searchViewModel.stateLiveData.observe(viewLifecycleOwner,
            Observer(SearchClickHandler(this, 3)))

        activity?.let {
            popup = ActivityBridge(it, this)
        }

        binding.searchInput.addTextChangedListener(EditTextWatcher(this, 6))

        binding.clearButton.setOnClickAction(SearchClickHandler(this, 0))
        binding.closeButton.setOnClickAction(SearchClickHandler(this, 1))

        dialog?.setOnShowListener(DialogShowListener(binding.recyclerView, 1))
    }

    override fun onIndexSelected(keyboardHeight: Int) {
        // 40dp converted to pixels
        val topPadding = context?.let { ctx -> (ctx.resources.displayMetrics.density * 40).roundToInt() }
        topPadding?.let { padding ->
            binding.dialogContainer.updatePadding(0, padding, 0, keyboardHeight)
        }
    }

    companion object {
        const val ARG_SCREEN = "arg_screen"
    }
}
