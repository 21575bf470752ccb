package org.moderation

import android.os.Bundle
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addresses.ViewModelFactory
import app.cabinet.ScreenState
import app.peldano.PaymentController
import app.screens.ScreenFactory
import app.ui.BaseFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PeldaNoWorker
import galdavia.organization.ViewModelProviderLambda
import ui.workers.WorkerPagedAdapter

/**
 * The workers page of the organization's moderation pager (PointsPagerAdapter type 1, page 1),
 * beside AddressesFragment: it shares the activity's PaymentController (ViewModelProviderLambda 10,
 * ViewModelFactory 3). It lists the organization's workers (PaymentController.workers, paged); a row's
 * block/unblock buttons (the adapter's secondary listener) open the block reason form with the worker's
 * uuid and whether they are blocked now; its moderator buttons (the first listener) give or take the moderator's rights.
 */
class OrgModerationWorkersFragment : BaseFragment<ScreenState>() {
    override fun getLayoutId(): Int = R.layout.fragment_org_moderation_workers

    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, ViewModelProviderLambda(this, 10), 3)
    )

    val viewModel: PaymentController
        get() = viewModelLazy.value as PaymentController

    @Suppress("UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = WorkerPagedAdapter(requireContext())
        val list = requireView().findViewById<RecyclerView>(R.id.rv_workers)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.secondarySelectionListener = { userId, blocked -> router.navigateTo(ScreenFactory(userId, blocked)) }
        adapter.selectionListener = { userId, isModerator -> viewModel.changeModeratorStatus(userId, isModerator) }
        viewModel.workers.observe(viewLifecycleOwner) { adapter.submitList(it as PagedList<PeldaNoWorker>) }
    }
}
