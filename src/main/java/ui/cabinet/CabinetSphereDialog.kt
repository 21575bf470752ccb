/*
 * Shows a bottom sheet listing the activity fields passed in its arguments, highlighting the one
 * whose id matches the given id and scrolling it into view. onCreateView inflates the layout, then
 * onViewCreated builds the adapter and a vertical layout manager, attaches both to the list, and
 * fills the adapter from the arguments bundle. The adapter's items and selectedId must both be set
 * before notifyDataSetChanged so that the first bind already uses the selection.
 */
package ui.cabinet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ActivityField
import com.weltevik.managetogether.databinding.FragmentCabinetSphereBinding

import app.ui3.DialogHelper2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.vote2.ActionLambda

class CabinetSphereDialog : BottomSheetDialogFragment() {

    companion object {}

    private val viewModel by viewModel<CabinetStateViewModel>()

    private val binding by DialogHelper2.viewBinding(this, FragmentCabinetSphereBinding::bind)

    private lateinit var sphereAdapter: SphereAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun getTheme() = R.style.AppTheme_BottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_recycler_smart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sphereAdapter = SphereAdapter(requireContext())

        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.list.layoutManager = linearLayoutManager

        binding.list.adapter = sphereAdapter

        // Declares that item changes never resize the list itself, so the list can skip
        // re-measuring when its contents change.
        binding.list.setHasFixedSize(true)

        sphereAdapter.listener = ActionLambda(this, 15)

        arguments?.let{ bundle ->

            val selectedSphereId = bundle.getInt("arg_sphere_id", -1)

            var spheres = bundle.getParcelableArrayList<ActivityField>("arg_sphere_list")

            // A missing list is treated as empty, so the sheet shows no rows and the search below
            // finds nothing.
            if(spheres == null){ spheres = arrayListOf() }

            sphereAdapter.items.clear()

            sphereAdapter.items.addAll(spheres)

            sphereAdapter.selectedId = selectedSphereId

            // Rebinds every row so the label colors reflect the new selectedId.
            sphereAdapter.notifyDataSetChanged()

            // Position of the first sphere with the selected id, -1 if none
            val index = sphereAdapter.items.indexOfFirst{ it.sphere_activity_id == selectedSphereId }

            // Places the found row 20 pixels below the list's top edge instead of flush against
            // it.
            linearLayoutManager.scrollToPositionWithOffset(index, 20)
        }
    }
}
