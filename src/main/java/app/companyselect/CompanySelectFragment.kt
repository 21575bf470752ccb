package app.companyselect

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.company.ViewStateObserver
import app.drafts.state.DraftsViewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.MapIconFactory
import app.ui.company.CompanySelectionAdapter
import app.ui.company.CompanySelectionItem
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ApprovedCompany
import com.weltevik.managetogether.core.models.DatePickerLimitation
import com.weltevik.managetogether.core.models.ReasonsResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The work-necessity pass form (ReasonScreenFactory kind 1, "work_need" arguments): a company
 * picked from a popup, its addresses, the position and a date range of at most validDays.
 * Clicks go through PassFormClickHandler, picked dates through DateSelectCallback; the pass is
 * created by the drafts view model the activity shares.
 */
class CompanySelectFragment : BaseFragment<ConfigHolder>() {

    /** The screen's constants holder, as the dialog handlers name it. */
    companion object CONSTANTS

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_reason_select_company

    val binding by viewBinding(SelectCompanyBinder)

    val viewModelLazy: Lazy<DraftsViewModel> = activityViewModel()

    val viewModel: DraftsViewModel get() = viewModelLazy.value

    lateinit var companyAdapter: CompanySelectionAdapter

    lateinit var spinnerAdapter: ArrayAdapter<String>

    var companies: List<ApprovedCompany> = emptyList()

    lateinit var lastSelectedCompany: ApprovedCompany

    var popupWindow: ListPopupWindow? = null

    var startDate: Long = 0L
    var endDate: Long = 0L

    /** The longest allowed pass, in days from the start date. */
    var validDays: Int = 0

    private val stateObserver = ViewStateObserver(this, 10)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val response = arguments?.getSerializable("work_need") as ReasonsResponse?
        companies = response?.permissions.orEmpty()
        validDays = response?.allowedPeriod ?: 0
        spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, companies.map { it.org_name })
        companyAdapter = CompanySelectionAdapter(requireContext())
        binding.companyList.layoutManager = LinearLayoutManager(requireContext())
        binding.companyList.adapter = companyAdapter
        binding.startDateView.setOnClickAction(PassFormClickHandler(this, 0))
        binding.endDateView.setOnClickAction(PassFormClickHandler(this, 1))
        binding.companyField.setOnClickAction(PassFormClickHandler(this, 2))
        binding.sendButton.setOnClickAction(PassFormClickHandler(this, 3))
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
    }

    /** Takes the company at [position] of the popup and lists its active addresses, none selected. */
    fun selectCompany(position: Int) {
        lastSelectedCompany = companies[position]
        binding.companyField.text = lastSelectedCompany.org_name
        companyAdapter.items.clear()
        lastSelectedCompany.addresses.filter { it.isActive }.forEach { companyAdapter.items.add(CompanySelectionItem(it, false)) }
        companyAdapter.notifyDataSetChanged()
    }

    /** Opens the date picker at [date]; [callback] gets the picked day as dd.MM.yyyy and in millis. */
    fun showDatePicker(date: Long, limitation: DatePickerLimitation, includeTime: Boolean, callback: (String, Long) -> Unit) {
        MapIconFactory.showDatePicker(this, date, limitation, includeTime) { millis, _ ->
            callback(SimpleDateFormat("dd.MM.yyyy", Locale.US).format(millis), millis)
        }
    }
}
