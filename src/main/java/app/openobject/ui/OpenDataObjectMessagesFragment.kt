/*
 * Shows the paged message list of the map object whose view model belongs to the parent fragment.
 * Once the activity is created it builds the message adapter, sets up a vertical list and
 * subscribes three StateObserver instances, codes 0 to 2, to the shared view model's messages,
 * paged list and empty state; taps on messages go through ActionHandler code 0 and item clicks
 * through code 1.
 */
package app.openobject.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentOpenDataObjectMessagesBinding
import app.ui3.viewBinding
import app.mapobjects.MapObjectState
import app.mapobjects.MapObjectViewModel
import app.ui.BaseFragment
import com.weltevik.managetogether.R
import messages.MessageListAdapter
import ralteno.ViewModelLazyFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing a list of Items.
 */
class OpenDataObjectMessagesFragment : BaseFragment<MapObjectState>() {

    override fun getLayoutId() = R.layout.fragment_open_data_object_messages

    // ViewModel
    val viewModel: MapObjectViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val binding: FragmentOpenDataObjectMessagesBinding by viewBinding(BindingFunction)

    private val messagesObserver = StateObserver(this, 0)

    private val pagedListObserver = StateObserver(this, 1)

    private val stateObserver = StateObserver(this, 2)

    /**
     * Assigned in onActivityCreated, before the paged list observer is registered, since that
     * observer calls submitList on it.
     */
    lateinit var messageAdapter: MessageListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        messageAdapter = MessageListAdapter(requireContext(), ActionHandler(this, 0))
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false)
            adapter = messageAdapter
            isNestedScrollingEnabled = true
        }
        with(viewModel){
            // Bound to viewLifecycleOwner, so the observers stop with the view and are not stacked
            // when it is recreated.
            messages.observe(viewLifecycleOwner, messagesObserver)
            pagedList.observe(viewLifecycleOwner, pagedListObserver)
            emptyState.observe(viewLifecycleOwner, stateObserver)
        }
        messageAdapter.itemClickListener = ActionHandler(this, 1)
    }

    companion object {}
}
