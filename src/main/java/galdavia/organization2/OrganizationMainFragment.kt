/*
 * Screen that lists organizations. It creates its view model and binding lazily, starts loading in
 * onCreate, and in onActivityCreated sets up the RecyclerView, click handlers and LiveData
 * observers. Clicks go to OrganizationAction instances and data updates go to OrganizationObserver
 * instances, and both reach back into this fragment's viewModel, binding and organizationsAdapter,
 * so those members must stay public and initialized.
 */
package galdavia.organization2

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnolor.GaldaviaViewModel
import app.pelnolor.ViewState
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.organizations.OrganizationAdapter

class OrganizationMainFragment : BaseFragment<ViewState>()  {
    override fun getLayoutId(): Int = R.layout.fragment_galdavia_organization_main
    /**
     * Koin's viewModel delegate resolves the GaldaviaViewModel lazily on first access.
     */
    val viewModel: GaldaviaViewModel by viewModel()
    val binding by viewBinding(OrganizationMainBinder)
    /**
     * Both observers are created once with the fragment and reused each time the view is set up.
     */
    val stateObserver = OrganizationObserver(this,0)
    val organizationsObserver = OrganizationObserver(this,1)

    /**
     * The organizations observer reads this adapter, so it is assigned below before observation
     * starts.
     */
    lateinit var organizationsAdapter: OrganizationAdapter
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        organizationsAdapter = OrganizationAdapter(requireContext())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = organizationsAdapter
            hasFixedSize()
        }
        organizationsAdapter.apply {
            onItemClickListener = OrganizationAction(this@OrganizationMainFragment,0)
            onIconClickListener = OrganizationAction(this@OrganizationMainFragment, 1)
        }
        binding.backButton.setOnClickAction(OrganizationAction(this,2))
        binding.addButton.setOnClickAction(OrganizationAction(this,3))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; LiveData
        // also delivers its latest value when an observer subscribes.
        viewModel.stateLiveData.observe(viewLifecycleOwner,stateObserver)
        viewModel.organizations.observe(viewLifecycleOwner,organizationsObserver)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists; the results wait in LiveData until the observers
        // subscribe in onActivityCreated.
        viewModel.loadOrganizations(true)
    }

    companion object

}
