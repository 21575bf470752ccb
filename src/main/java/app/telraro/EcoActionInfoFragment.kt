/*
 * Fills the info page of the eco action sheet from the MapPlacesViewModel it shares with its
 * parent fragment: each non-null emission of resultsLiveData rewrites every text field, the
 * volunteers label is chosen by the owner flag, and the dates text is built only when the dates
 * button is tapped.
 */
package app.telraro

import app.binding.FragmentLanvoNiaDetailsInfoBinding
import android.os.Bundle
import android.view.View
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.setOnClickAction
import app.lanvonia.MapPlacesViewModel
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EcoActionInfoFragment : BaseFragment<ConfigHolder>() {
    val binding by viewBinding(FragmentLanvoNiaDetailsInfoBinding::bind)
    /**
     * requireParentFragment() throws IllegalStateException unless this fragment is nested in
     * another fragment, so it must be hosted inside the details sheet to share that sheet's view
     * model.
     */
    val viewModel: MapPlacesViewModel by viewModel(ownerProducer = { requireParentFragment() })
    override fun getLayoutId(): Int = R.layout.fragment_eco_actions_details_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultsLiveData.observe(viewLifecycleOwner) { ecoAction ->
            if (ecoAction == null) return@observe

            binding.typeText.text = ecoAction.checkTypeTextE(requireContext(), true)
            binding.streetTownText.text = ecoAction.shortAdressStreetTown
            binding.streetTwoAddressText.text = ecoAction.shortAdressStreetTwoAdress
            binding.descriptionText.text = ecoAction.description
            binding.cityText.text = ecoAction.city
            binding.nameText.text = ecoAction.name
            // The name is shown twice, in nameText and in titleText.
            binding.titleText.text = ecoAction.name

            binding.streetTwoText.text = ecoAction.streetTwo
            binding.streetOneText.text = ecoAction.streetOne
            binding.houseNumberText.text = ecoAction.houseNumber
            binding.contractorTypeText.text = ecoAction.contractorTypeTextE(requireContext(), true)
            binding.contractorNameText.text = ecoAction.contractorName

            // Only is_owner true picks the lancers label; false or null picks volunteers, and
            // either one is formatted with the lancers count.
            val volunteersTextId = if (ecoAction.is_owner == true) R.string.lancers else R.string.volunteers
            binding.volunteersText.text = getString(volunteersTextId).format(ecoAction.lancers)
            binding.placesText.text = getString(R.string.places).format(ecoAction.places)
            binding.typeInfoText.text = ecoAction.typeInfo

            // The listener is set again on every emission so it uses the latest ecoAction, and
            // datesText is not written until the first tap.
            binding.datesButton.setOnClickAction {
                val typeText = ecoAction.checkTypeTextE(requireContext(), true)
                binding.datesText.text = ecoAction.challangeDates(typeText, getString(R.string.action_details))
            }
        }
    }

    companion object
}
