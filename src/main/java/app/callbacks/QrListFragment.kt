/*
 * Shows the paged QR list with status filter chips, a progress bar and `txtBtnModuleError`.
 * `onActivityCreated` wires the adapter, the click actions and three view-model observers, all
 * bound to the view lifecycle. The paged-list and status observers hand their data to
 * `QrListAction` kinds 2 and 3. `qrListAdapter` is assigned before any observer is registered,
 * because kind 2 submits lists to it.
 */
package app.callbacks

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.company.CallbackAdapter
import app.company.ViewStateObserver
import app.ui3.viewBinding
import app.calendar.dialog.ListObserver
import app.pass.adapter.GaldaviaQrAdapter
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrListFragment : BaseFragment<UiState>() {
    private val layoutId: Int = R.layout.fragment_qr_list

    override fun getLayoutId(): Int = layoutId

    val viewModel by viewModel<GaldaviaViewModel>()

    // Checked and unchecked states for the status chip backgrounds
    val chipColorStates = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

    val binding by viewBinding(QrListBinder.BINDER)
    private val stateObserver = ViewStateObserver(this, 5)
    val chipCheckListener = CallbackAdapter(this, 23)

    /**
     * Set in `onActivityCreated`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    internal lateinit var qrListAdapter: GaldaviaQrAdapter

    /**
     * Showing progress also hides `rvView` and `txtBtnModuleError`. Hiding progress only hides the
     * bar and leaves the others for later callbacks to show.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils.setVisible(binding.rvView, false, false)
            ViewUtils.setVisible(binding.txtBtnModuleError, false, false)
        }

        ViewUtils.setVisible(binding.progressBar, isVisible, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        qrListAdapter = GaldaviaQrAdapter(requireContext())

        binding.rvView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = qrListAdapter
            hasFixedSize()
        }

        // Kind 0 receives tapped QR items from the adapter; kind 1 handles clicks on `imgEvent`.
        qrListAdapter.listener = QrListAction(0, this)
        PhotoLoader.setOnClickAction(binding.imgEvent, QrListAction(1, this))

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.pagedList.observe(viewLifecycleOwner, ListObserver(2, QrListAction(2, this)))
        viewModel.statuses.observe(viewLifecycleOwner, ListObserver(2, QrListAction(3, this)))
    }
}
