/*
 * Shows a paged list of GaldaviaQr items for one organization, with status filter chips, a
 * progress bar, an empty-list message and a back button. onActivityCreated copies the organization
 * arguments into the view model and sets up the adapter and click handlers. It then subscribes
 * three OrgListObserver instances to the view model's state, paged list and statuses. Those
 * observers write back into binding, orgListAdapter and setProgressVisible, so all view updates
 * flow through them.
 */
package galdavia.organization

import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.viewBinding
import app.galdavia.list.GaldaviaQrAdapter
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentGaldaviaOrganizationListBinding
import app.pelnolor.GaldaviaViewModel
import app.pelnolor.ViewState
import app.pelnolor.ListenerAdapter
import app.viewmodel.ViewModelFactory
import app.viewmodel.getViewModel
import app.ui.views.ViewUtils
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle

class GaldaviaOrganizationListFragment : BaseFragment<ViewState>() {

    override fun getLayoutId(): Int = 2131558575

    /**
     * Built on first access with a factory from ViewModelProviderLambda index 0, which is handed
     * the host activity's ViewModelStore, so first access needs the fragment attached to an
     * activity.
     */
    internal val viewModel: GaldaviaViewModel by lazy {
        getViewModel(ViewModelProviderLambda(this, 0), GaldaviaViewModel::class, null)
    }

    internal val binding: FragmentGaldaviaOrganizationListBinding by viewBinding(OrgListBindingFactory)

    /**
     * Assigned in onActivityCreated. The list observer calls submitList on it, so the observers
     * must be registered after this assignment, as is done below.
     */
    internal lateinit var orgListAdapter: GaldaviaQrAdapter

    private val orgsObserver = OrgListObserver(this, 0)

    private val countObserver = OrgListObserver(this, 1)

    private val stateObserver = OrgListObserver(this, 2)

    internal val checkedChangeListener = ListenerAdapter(this, 14)

    companion object

    /**
     * Showing the progress bar also hides the list and the empty text. Hiding it leaves both
     * exactly as they were.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.setVisible(binding.orgList, false, false)
            ViewUtils.setVisible(binding.emptyText, false, false)
        }
        ViewUtils.setVisible(binding.progressBar, visible, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            binding.title.setText(String.format(getString(R.string.propusks_by_org), *arrayOf<Any>(args.getString("ORG_NAME") ?: "")))
            // A missing org_id argument becomes an empty id rather than null. When there are no
            // arguments at all, orgId and the title are left unchanged.
            viewModel.orgId = args.getString("org_id") ?: ""
            val pagedList = viewModel.pagedList.value
            // Invalidating the current data source discards pages loaded before orgId changed.
            // With no list yet there is nothing to drop.
            if (pagedList != null) {
                val dataSource = pagedList.dataSource
                if (dataSource != null) {
                    dataSource.invalidate()
                }
            }
        }
        orgListAdapter = GaldaviaQrAdapter(requireContext())
        binding.orgList.apply {
            setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
            setAdapter(orgListAdapter)
            hasFixedSize()
        }
        orgListAdapter.clickListener = OrgActionHandler(this, 0)
        binding.backButton.setOnClickAction(OrgActionHandler(this, 1))
        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and are not stacked up again when the view is recreated.
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), stateObserver)
        viewModel.pagedList.observe(getViewLifecycleOwner(), orgsObserver)
        viewModel.statuses.observe(getViewLifecycleOwner(), countObserver)
    }
}
