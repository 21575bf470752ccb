/*
 * Shows a rounded bottom sheet that searches events, where typed text becomes the shared view
 * model's query. The view model's empty flag and state LiveData drive the visibility of the list,
 * progress bar and message through DialogActionListener. A tapped event opens its detail dialog
 * through SearchCallbackHandler. The view model is scoped to the activity, so its state is reset
 * to the initial one each time the view is created.
 */
package ui.searchevents

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import app.ui.ActivityBridge
import app.ui.setOnClickAction
import app.ui.IndexSelectedListener
import databinding.DialogSearchEventsBinding
import app.ui3.DialogHelper2
import app.ui3.createAnimation
import app.events2.EventAdapter
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.problemform.ProblemCountdownTimer
import app.calendar3.CalendarViewModel
import app.calendar3.CalendarInitialState
import app.dialog.DialogShowListener
import app.calendar.dialog.ListObserver
import app.ui.views.ViewUtils
import androidx.core.widget.doAfterTextChanged

class SearchEventsDialogFragment : BottomSheetDialogFragment(), IndexSelectedListener {

    var callback: ProblemCountdownTimer? = null
    var adapter: EventAdapter? = null
    var animation: Animation? = null
    val viewModel: CalendarViewModel by activityViewModel()
    var shortFilter: String? = null
    val binding: DialogSearchEventsBinding by DialogHelper2.viewBinding(this, DialogSearchEventsBindingFactory)

    var helper: ActivityBridge? = null
    /**
     * Top margin derived from horizontal screen density: xdpi is divided by 160, multiplied by 40
     * and then converted by dpToPx, so xdpi 320 gives 80 before conversion. It is null while the
     * fragment has no context.
     */
    val densityOffset: Int?
        get() {
            val v = context ?: return null
            return ViewUtils.dpToPx(v, v.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * 40)
        }

    /**
     * Sets the content's bottom margin to index and its top margin to densityOffset, and changes
     * nothing while the fragment is detached.
     */
    override fun onIndexSelected(index: Int) {
        val margin = densityOffset
        if (margin != null) {
            ViewUtils.setMargins(binding.contentLayout, 0, margin, 0, index)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super builds the dialog, or the rounded theme would not
        // apply.
        setStyle(0, R.style.BottomSheetDialogThemeRounded)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_search_events, container, false)
    }

    override fun onDestroyView() {
        // Cancels the entry animation and detaches the activity bridge, which holds this fragment
        // as its listener, before the view goes away.
        animation?.cancel()
        helper?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing EventsShort argument reads as 0, so shortFilter stays null unless the value is
        // exactly 1.
        arguments?.let { b -> shortFilter = if (b.getInt("EventsShort") == 1) "1" else null }
        animation = createAnimation()
        binding.contentLayout.startAnimation(animation)

        val onClickItem = SearchCallbackHandler(
                1,
                this,
                SearchEventsDialogFragment::class.java,
                "onClickItem",
                "onClickItem(I)V",
                0
            )
        // Each tap forwards the event's id to the handler bound with action 0.
        adapter = EventAdapter(Glide.with(this), { event, _ -> onClickItem(event.event?.id) }, null)
        binding.eventsList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside run, adapter refers to the RecyclerView's own property, so the fragment's
            // adapter needs the qualified this.
            adapter = this@SearchEventsDialogFragment.adapter
            setHasFixedSize(true)
        }
        callback = ProblemCountdownTimer(this@SearchEventsDialogFragment)
        activity?.let {
            helper = ActivityBridge(activity = it, listener = this@SearchEventsDialogFragment)
        }
        // Each change restarts the countdown; the search runs once typing pauses (ProblemCountdownTimer).
        binding.searchInput.doAfterTextChanged { viewModel.searchQuery = it?.toString(); callback?.cancel(); callback?.start() }

        binding.clearButton.setOnClickAction(DialogActionListener(this, 0))
        binding.closeButton.setOnClickAction(DialogActionListener(this, 1))

        // Resets the activity-scoped view model to its initial state before the observers below
        // are attached.
        viewModel.uiState = CalendarInitialState
        viewModel.setState(viewModel.uiState)
        viewModel.emptyVisibilityLive.observe(viewLifecycleOwner, ListObserver(4, DialogActionListener(this, 2)))
        viewModel.stateLiveData.observe(viewLifecycleOwner, ListObserver(4, DialogActionListener(this, 3)))
        dialog?.setOnShowListener(DialogShowListener(binding.eventsList, 1))
    }

    companion object
}
