/*
 * Shows one suggested company passed in the fragment arguments and lets the user ask the view
 * model to add it as an organization. When the activity is created, the company is read from the
 * arguments. Its name, traveling flag and addresses then fill the views, and the position field
 * starts from the view model's query and writes back to it. The add, retry and back buttons call
 * the view model or the navigator. The view model's state is observed for the life of the view,
 * and dismiss closes the screen.
 */
package app.galdavia

import org.koin.androidx.viewmodel.ext.android.viewModel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.company.CompanyViewModel
import app.company.GaldaviaState
import app.company.ViewStateObserver
import app.extensions.onlyVisible
import app.ui.BaseFragment
import app.ui.ClickHandler
import app.ui.company.CompanyNameAdapter
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SuggestedCompany

class AddCompanyFragment : BaseFragment<GaldaviaState>() {

    /** The screen's constants holder, as the dialog handlers name it. */
    companion object CONSTANTS

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_add_company

    val binding by viewBinding(AddCompanyBinder)

    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val viewModel: CompanyViewModel by viewModel()

    /** The screen's view model as the dialog handlers read it (LambdaDispatcher). */
    val viewModelLazy: Lazy<CompanyViewModel> get() = lazyOf(viewModel)

    private lateinit var addressesAdapter: CompanyNameAdapter

    private val observer = Observer<GaldaviaState> { }

    private lateinit var selectedCompany: SuggestedCompany

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The caller must put a SuggestedCompany under company_data, since selectedCompany is read
        // below without a check.
        arguments?.let {
            it.getSerializable("company_data")?.let { data ->
                selectedCompany = data as SuggestedCompany
            }
        }

        addressesAdapter = CompanyNameAdapter(requireContext())

        with(binding.addressesList) {

            layoutManager = LinearLayoutManager(requireContext())

            adapter = addressesAdapter

            hasFixedSize()
        }

        with (selectedCompany) {

            with(binding.positionInput) {

                // The text is set before the watcher is added, so restoring the stored query does
                // not write back into it.
                setText(viewModel.query)
            }
            // The position typed is the one addOrganization sends.
            binding.positionInput.addTextChangedListener(EditTextWatcher { viewModel.query = it?.toString().orEmpty() })

            with(binding.companyName) {

                text = organizationName
            }

            binding.travelingIndicator.onlyVisible(isOrgHasTraveling)

            with(addresses) {

                // Null and empty address lists both show the empty placeholder instead of the
                // list.
                if (isNullOrEmpty()) {

                    binding.addressesList.onlyVisible(false)

                    binding.emptyAddresses.onlyVisible(true)

                } else {

                    binding.emptyAddresses.onlyVisible(false)

                    binding.addressesList.onlyVisible(true)

                    val adapterData = addresses.orEmpty()

                    // Clearing first replaces the contents rather than appending, so running this
                    // again does not duplicate addresses.
                    addressesAdapter.companies.clear()

                    addressesAdapter.companies.addAll(adapterData)

                    addressesAdapter.notifyDataSetChanged()
                }
            }
        }

        ClickHandler.set(binding.addButton) {

            with (viewModel) {

                addOrganization(
                    orgUuid = selectedCompany.organizationUUID
                )
            }
        }

        ClickHandler.set(binding.retryButton) {

            viewModel.reload()
        }

        ClickHandler.set(binding.backButton) {

            navigator().back()
        }

        // Tied to viewLifecycleOwner, so updates stop reaching this fragment once its view is
        // destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 2))
   }

    /** Leaves the screen once the request's answer has been read (ViewStateObserver kind 2). */
    fun dismiss() = navigator().back()
}
