/*
 * A company search screen: typing searches through the view model, and the suggestions fill an
 * autocomplete dropdown. Picking a suggestion stores it as suggestedCompany and enables confirm,
 * which navigates to DetailScreen. The companies list and the adapter's strings are kept at the
 * same indices, so a dropdown position maps back to a company. All views are wired in
 * onActivityCreated, which also restores an earlier pick.
 */
package app.galdavia

import com.weltevik.managetogether.R
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.FragmentGaldaviaFindCompanyBinding
import app.company.CompanyViewModel
import app.company.GaldaviaState
import app.company.ViewStateObserver
import androidx.lifecycle.Observer
import app.screens.DetailScreen
import app.ui.setOnClickAction
import app.ui.BaseFragment
import com.weltevik.managetogether.core.models.SuggestedCompany

class CompanySearchFragment : BaseFragment<GaldaviaState>() {

    companion object {}

    private val viewModel: CompanyViewModel by resolveViewModel()
    val binding by bindLater(FragmentGaldaviaFindCompanyBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_find_company

    /**
     * Assigned in onActivityCreated before companiesLive is observed, so the observer always finds
     * it set.
     */
    lateinit var suggestedCompaniesAdapter: ArrayAdapter<String>
    val companies = ArrayList<SuggestedCompany>()

    private val companiesObserver = Observer<List<SuggestedCompany?>?> { response ->
        response?.apply {
            // An empty or null result leaves the previous suggestions in place.
            if (isNotEmpty()) {
                binding.searchInput.showDropDown()
                companies.clear()
                // Nulls are dropped here and in the adapter rows below, so the two lists stay
                // aligned.
                companies.addAll(filterNotNull())
                suggestedCompaniesAdapter.clear()
                suggestedCompaniesAdapter.addAll(filterNotNull().map { it.org_name })
                suggestedCompaniesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The action disables confirm and searches with the current text, so a typed name has to be
     * picked again from the dropdown.
     */
    private val textWatcher = EditTextWatcher {
        binding.confirmButton.isEnabled = false
        viewModel.searchCompanies(binding.searchInput.text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        suggestedCompaniesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_autocomplete,
            R.id.tv_item_name,
            ArrayList<String>()
        )
        suggestedCompaniesAdapter.setNotifyOnChange(true)
        binding.searchInput.apply {
            setAdapter(suggestedCompaniesAdapter)
            // A threshold of 1 shows suggestions from the first typed character.
            threshold = 1
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                if (position < companies.size && position >= 0) {
                    binding.confirmButton.isEnabled = true
                    viewModel.suggestedCompany = companies[position]
                }
                // The dropdown closes on any click, whether the position was accepted or not.
                binding.searchInput.dismissDropDown()
            }
            addTextChangedListener(textWatcher)
        }
        // Restores an earlier pick from the view model and enables confirm for it.
        viewModel.suggestedCompany?.let {
            binding.searchInput.setText(it.org_name)
            binding.confirmButton.isEnabled = true
        }

        binding.searchInput.disableContextMenu(requireContext())
        binding.commentInput.disableContextMenu(requireContext())

        binding.confirmButton.setOnClickAction {
            viewModel.suggestedCompany?.let {
                viewModel.router.navigateTo(DetailScreen(it, 1))
            }
        }
        binding.clearButton.setOnClickAction {
            viewModel.deleteCompany()
        }
        binding.cancelButton.setOnClickAction {
            navigator().back()
        }

        // Observed last, once the adapter and the listeners exist.
        viewModel.companiesLive.observe(viewLifecycleOwner, companiesObserver)
    }
}
