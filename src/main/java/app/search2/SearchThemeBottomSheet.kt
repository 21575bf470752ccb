/*
 * Presents a searchable list of themes in a bottom sheet. `onViewCreated` focuses the search
 * field, shows the keyboard, and attaches an ActivityBridge for keyboard events. It also routes
 * text changes, the clear and finish buttons, and the view model's state through
 * SearchThemeCallbacks kinds 1 to 5. Search results come back through kind 0 into `themeAdapter`.
 * The show listener installs BottomSheetStateCallback on the sheet's behavior, and `onDestroyView`
 * detaches the bridge.
 */
package app.search2

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import app.binding.FragmentBottomSearchThemeBinding
import adapterdelegates.ItemAdapter
import app.information.FunctionObserver
import app.problem.ProblemFormViewModel
import app.problemform.CategoryFragmentCallback
import app.ui.ActivityBridge
import app.ui.IndexSelectedListener
import app.ui.setOnClickAction
import app.ui3.TextChangeWatcher
import app.ui3.viewBinding
import com.weltevik.managetogether.core.models.CategorySearchObject
import com.weltevik.managetogether.core.models.Theme
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchThemeBottomSheet : BottomSheetDialogFragment(), IndexSelectedListener {
    var keyboardEvent: ActivityBridge? = null
    var selectedAdapter: CategoryFragmentCallback? = null
    var shared: CategoryFragmentCallback? = null
    var categoryCallback: ((CategorySearchObject) -> Unit)? = null
    var themeCallback: ((Theme) -> Unit)? = null

    val binding: FragmentBottomSearchThemeBinding by viewBinding(SearchThemeBinder.BINDER)
    val viewModel: ProblemFormViewModel by viewModel()

    /**
     * Lazily created and shared with SearchThemeCallbacks, which submits result lists to it.
     */
    val themeAdapter by lazy { ItemAdapter() }

    /**
     * Top padding is a fixed 48 dp converted with the system density, and the given index becomes
     * the bottom padding. For example, at density 2.0 the top is 96 px.
     */
    override fun onIndexSelected(index: Int) {
        val margin6 = (48 * Resources.getSystem().displayMetrics.density).toInt()
        binding.dialogContainer.setPadding(0, margin6, 0, index)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_AppCompatModalBottomSheetDialog)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The behavior is available only once the dialog exists, so the settling callback is
            // attached when the dialog is shown.
            setOnShowListener { shownDialog ->
                val behavior = (shownDialog as BottomSheetDialog).behavior
                behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_search_theme, container, false)
    }

    override fun onDestroyView() {
        // Releases the keyboard bridge created in `onViewCreated`, before the view goes away.
        this.keyboardEvent?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.findEditText) {
            requestFocus()
        }
        with(requireView()) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Posting with zero delay queues the keyboard request on the view's message queue, so
            // it runs after the current pass, once the field has focus.
            postDelayed(
                {
                    inputMethodManager.showSoftInput(binding.findEditText, InputMethodManager.SHOW_IMPLICIT)
                },
                0L
            )
        }
        with(binding.rvThemes) {
            layoutManager = LinearLayoutManager(context)
            adapter = themeAdapter
        }
        // No bridge is created when the fragment has no activity, and `keyboardEvent` then stays
        // null.
        this.getActivity()?.let { this.keyboardEvent = ActivityBridge(it, this) }

        with(binding.findEditText) {
            // Kind 3 toggles the clear button and kind 2 starts a search, both driven by the
            // field's text.
            addTextChangedListener(
                TextChangeWatcher(
                    SearchThemeCallbacks(this@SearchThemeBottomSheet, 3),
                    this,
                    SearchThemeCallbacks(this@SearchThemeBottomSheet, 2),
                    0
                )
            )
        }
        // Kind 4 empties the field and the result list. Kind 5 dismisses the sheet.
        binding.btnClearField.setOnClickAction(SearchThemeCallbacks(this, 4))
        binding.finishCreate.setOnClickAction(
            SearchThemeCallbacks(
                this,
                5,
            )
        )
        with(viewModel.state) {
            // The observer is bound to the view lifecycle, so kind 1 updates the progress bar and
            // list only while the view exists.
            observe(
                viewLifecycleOwner, FunctionObserver(
                    19,
                    SearchThemeCallbacks(
                        this@SearchThemeBottomSheet, 1
                    )
                )
            )
        }
    }
}
