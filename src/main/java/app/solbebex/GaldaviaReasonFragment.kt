/*
 * Screen that lists reasons and starts their follow-up flows. onActivityCreated loads drafts, sets
 * up a vertical RecyclerView with ListAdapterHolder, attaches GaldaviaReasonAction to item clicks
 * and the settings button, and observes two view model LiveData streams with
 * GaldaviaReasonsObserver. The response observer fills reasons; the state observer fills the
 * adapter and shows or hides the dialog.
 */
package app.solbebex

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentGaldaviaReasonBinding
import app.calendar.dialog.MapSearchAction
import app.calendar.dialog.ScaledViewRef
import app.calendar.dialog.GarlaNorMessageError
import app.drafts.state.DraftsViewModel
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.MapIconFactory
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ReasonsResponse
import ui.items.ListAdapterHolder

/**
 * Фрагмент выбора причины пропуска.
 * Отображает список доступных причин.
 */
internal class GaldaviaReasonFragment : BaseFragment<HashSetTypeToken>() {
    override fun getLayoutId(): Int = R.layout.fragment_galdavia_reason

    @Suppress("UNCHECKED_CAST")
    val viewModel: DraftsViewModel by lazy(LazyThreadSafetyMode.NONE, GarlaNorMessageError(13, this, ScaledViewRef(this, 15)) as () -> DraftsViewModel)
    private val binding: FragmentGaldaviaReasonBinding by DialogHelper2.viewBinding(this, FragmentGaldaviaReasonBinder.BINDER)
    private val stateObserver = GaldaviaReasonsObserver(this, 0)
    private val reasonsObserver = GaldaviaReasonsObserver(this, 1)
    /**
     * Item clicks and list states both read this; if either arrives before the first
     * ReasonsResponse, it throws UninitializedPropertyAccessException.
     */
    lateinit var reasons: ReasonsResponse
    lateinit var reasonAdapter: ListAdapterHolder

    fun showErrorDialog(title: String, message: String) {
        MapIconFactory.showDialogWithButtons(requireActivity(), childFragmentManager, title, message, getString(R.string.app_ok), MapSearchAction(20), GaldaviaReasonAction(this, 2))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadDrafts()
        reasonAdapter = ListAdapterHolder()
        binding.rvReasons.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        binding.rvReasons.hasFixedSize()
        binding.rvReasons.setAdapter(reasonAdapter)
        reasonAdapter.onItemClick = GaldaviaReasonAction(this, 0)
        PhotoLoader.setOnClickAction(binding.btnSettings, GaldaviaReasonAction(this, 1))
        // Both observers use the view lifecycle owner, so they stop receiving when the view is
        // destroyed.
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), stateObserver)
        viewModel.liveState.observe(getViewLifecycleOwner(), reasonsObserver)
    }

    companion object Companion
}
