/*
 * Shows the members of the eco action held in the parent's MapPlacesViewModel as a vertical list
 * with dividers, handing the list to a ParticipantAdapter on each non-null emission.
 */
package app.telraro

import app.binding.FragmentLanvoNiaDetailsMembersBinding
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.lanvonia.MapPlacesViewModel
import app.ui3.DialogHelper2
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EcoActionMembersFragment : BaseFragment<ConfigHolder>() {
    private val binding by viewBinding(FragmentLanvoNiaDetailsMembersBinding::bind)

    private val viewModel: MapPlacesViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Lazy because the adapter needs a context, which exists only once the fragment is attached;
     * membersAdapter exposes this same instance.
     */
    private val adapter by lazy { ParticipantAdapter(requireContext()) }
    val membersAdapter: ParticipantAdapter get() = adapter
    override fun getLayoutId(): Int = R.layout.fragment_eco_actions_details_members

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            // If the drawable lookup returns null, the decoration keeps its default divider.
            DialogHelper2.getDrawable(this@EcoActionMembersFragment, R.drawable.divider)?.let { setDrawable(it) }
        })

        viewModel.resultsLiveData.observe(viewLifecycleOwner) { ecoAction ->
            if (ecoAction == null) return@observe

            // all() is also true for an empty members list, so both an action with no members and
            // one whose members all lack a status show an empty list.
            if (ecoAction.members.all { it.status == null }) {
                adapter.participants = emptyList()
            } else {
                // sortedBy on a Boolean puts false first and keeps the original order among
                // equals, so statuses [null, "not Registered", "Registered"] come out as [null,
                // "Registered", "not Registered"].
                adapter.participants = ecoAction.members.sortedBy { it.status == "not Registered" }
            }
        }
    }

    private companion object
}
