package app.galdavia

import android.os.Bundle
import app.calendar.dialog.ScopedResolver
import app.calendar.dialog.ServiceResolver
import app.company.CompanyViewModel
import app.company.GaldaviaState
import app.company.ViewStateObserver
import app.ui.BaseFragment
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ApprovedCompany

/**
 * Details of a company the user is approved in (DetailScreen type 2, company in "company_data"):
 * the user's position there is sent with the company's UUID (DetailsClickHandler 0), a failed load
 * is retried (1), anything else goes back. The view model's states go through ViewStateObserver 3:
 * loading shows the progress dialog, an AppError reloads, an ErrorState shows the error dialog.
 */
class GaldaviaCompanyDetailsFragment : BaseFragment<GaldaviaState>() {

    companion object {
        /** The screen's fragment tag, as DetailScreen names it. */
        const val TAG = "GaldaviaCompanyDetailFragment"
    }

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_company_details

    val binding by viewBinding(DetailsBinder)

    val viewModel: CompanyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopedResolver(6, this, ServiceResolver(this, 6))() as CompanyViewModel
    }

    lateinit var selectedCompany: ApprovedCompany

    private val stateObserver = ViewStateObserver(this, 3)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without "company_data" selectedCompany stays unset, and sending the position throws.
        arguments?.getSerializable("company_data")?.let { selectedCompany = it as ApprovedCompany }
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
    }
}
