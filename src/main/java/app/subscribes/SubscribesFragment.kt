/*
 * Shows one status tab of subscription messages as a paged list, with swipe-to-refresh, a create
 * button and a dialog for person cards. onActivityCreated first copies the tab's page and the
 * shared filter selection into the view model. It then builds the adapter, and only after that
 * attaches the observers that use it. While the list is empty, loadState swaps the whole screen
 * state; once rows exist, it only toggles the progress bar. Coming back from message details
 * reloads the list if it holds that message.
 */
package app.subscribes

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messages2.FilterViewModel
import app.navigation.ScreenRoute
import app.rx.tasks.MessageDetailsFragment
import messages.MessageListAdapter
import app.ui.AlternateConfigMode
import app.ui.BaseFragment
import app.ui.MessageConfigHolder
import app.company.ViewStateObserver
import app.ui.setOnClickAction
import app.ui.showDialog
import app.ui3.viewBinding
import app.ui.visible
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PersonalCardUser
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SubscribesFragment : BaseFragment<MessageConfigHolder>() {

    override fun getLayoutId(): Int = R.layout.fragment_subscribes_list

    private val filterViewModel: FilterViewModel by sharedViewModel()

    /**
     * The status string from the arguments is the view model's construction parameter. A missing
     * argument becomes an empty string.
     */
    private val viewModel: SubscribesViewModel by viewModel {
        parametersOf(arguments?.getString(KEY_STATE) ?: "")
    }

    val binding by viewBinding(FragmentSubscribesListBindingFactory)

    private val observer = ViewStateObserver(this, 15)

    private lateinit var adapter: MessageListAdapter

    /**
     * Tab index read from KEY_PAGE; it stays 0 when no arguments were set.
     */
    private var page: Int = 0

    override fun onDefaultState() {
        binding.panel.progressBar.visible(false)
        binding.panel.recyclerView.visible(true)
        binding.panel.emptyText.visible(false)
    }

    override fun onAlternateState() {
        binding.panel.progressBar.visible(true)
        binding.panel.recyclerView.visible(false)
        binding.panel.emptyText.visible(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            it.getString(KEY_STATE)
            page = it.getInt(KEY_PAGE)
        }

        // These must be set before the pagedList observer below makes paging start, because
        // loadSubscribes reads the filters on every request.
        viewModel.filters = filterViewModel.selectedFilters
        viewModel.page = page

        // Item taps stamp the message with this tab's page before routing to its detail screen.
        adapter = MessageListAdapter(requireContext(), {
            it.messagePage = viewModel.page
            viewModel.router.navigate(
                    ScreenRoute.ScreenCurrentMessage(
                        it
                    )
                )
        })

        binding.panel.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            hasFixedSize()
            adapter = this@SubscribesFragment.adapter
        }

        binding.panel.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A pull invalidates the data source, which reloads from page 1. The observers below turn
        // the refresh spinner off.
        binding.panel.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Creating a message goes through runIfAuthorized, which decides whether the route runs.
        setOnClickAction(binding.button, {
            viewModel.runIfAuthorized {
                viewModel.router.navigate(ScreenRoute.ScreenCreateEditMessage)
            }
        })

        viewModel.state.observe(viewLifecycleOwner, observer)

        // Every load state ends the pull-to-refresh spinner. With an empty adapter, the mode is
        // wrapped in a new holder and passed to showState; for example, AlternateConfigMode is
        // posted before each request. Otherwise only the small progress bar toggles, so the rows
        // already shown stay visible.
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            binding.panel.swipeRefresh.isRefreshing = false
            if (adapter.itemCount == 0) {
                val holder = MessageConfigHolder()
                holder.mode = it!!
                showState(holder)
                return@Observer
            }

            when (it) {
                AlternateConfigMode -> binding.panel.progressBar.visible(true)
                else -> binding.panel.progressBar.visible(false)
            }
        })

        // Each invalidation delivers a new PagedList that replaces the adapter's contents.
        viewModel.pagedList.observe(viewLifecycleOwner, Observer {
            binding.panel.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
        })

        // Person-card taps open a dialog with the user's description. The account option text is
        // added only when canOpenAccount is true, and the dialog's action casts the host to
        // IntroContainerActivity to open a digital account.
        adapter.itemClickListener = { user: PersonalCardUser? ->
            showDialog(
                getString(R.string.dialog_options_is_not_available_for_guest),
                user?.description,
                if (user?.canOpenAccount == true) getString(R.string.dialog_detail_opening_account) else null
            ){  (activity as IntroContainerActivity).openDigitalAccount() }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null MessageDetailsFragment.message is compared by comment_id against every loaded
        // item. A match shows the spinner and reloads the list.
        if(MessageDetailsFragment.message != null) {
            adapter.currentList?.forEach {
                if(it.parentMessage.comment_id == MessageDetailsFragment.message?.parentMessage?.comment_id) {
                    binding.panel.progressBar.visible(true)
                    viewModel.refresh()
                }
            }
        }
    }

    /**
     * Clearing the shared message here keeps a later instance from reloading for it in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessageDetailsFragment.message = null
    }

    companion object {

        private const val KEY_STATE = "state"

        private const val KEY_PAGE = "page"

        /** A subscriptions page for one status tab: the status goes in [KEY_STATE], the tab index in [KEY_PAGE]. */
        fun newInstance(state: String, page: Int) = SubscribesFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STATE, state)
                putInt(KEY_PAGE, page)
            }
        }
    }
}
