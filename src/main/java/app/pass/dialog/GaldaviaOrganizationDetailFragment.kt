/*
 * Shows an organization's pass request and lets the user choose companies, a date range, a mode
 * and auto-approval, then submit a moderation status. onCreate reads org_id and hash from the
 * arguments and asks the activity-scoped view model to load the organization. onActivityCreated
 * wires the views, date pickers, buttons and observers. submitModeration gathers the fragment's
 * fields and checkbox states into a GaldaviaModeration on the view model. orgName is lateinit and
 * only set through org_name, so it must be assigned before any submit.
 */
package app.pass.dialog

import app.pelnolor.GaldaviaViewModel
import app.pelnolor.ViewState
import app.screens.TextScreen
import app.ui.BaseFragment
import app.ui.company.CompanySelectionAdapter
import app.ui.setOnClickAction
import app.ui.views.ViewUtils
import app.viewbinding.dialogBindings
import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Company
import com.weltevik.managetogether.core.models.GaldaviaModeration
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GaldaviaOrganizationDetailFragment : BaseFragment<ViewState>() {

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_organization_detail
    /**
     * Scoped to the activity, so this fragment shares the instance and its loaded state with the
     * activity's other users.
     */
    val viewModel: GaldaviaViewModel by activityViewModel()
    val binding by dialogBindings(GaldaviaOrganizationBindingFactory.BINDER)
    lateinit var companyAdapter: CompanySelectionAdapter;
    private lateinit var orgId: String
    private lateinit var orgName: String
    private lateinit var hash: String
    /**
     * Both dates start at the moment the fragment is created, and they are submitted unchanged if
     * the user never opens a picker.
     */
    var dateFromMillis: Long = Calendar.getInstance().timeInMillis
    var dateToMillis: Long = Calendar.getInstance().timeInMillis
    var periodDays = 7
    var fromDateState: Pair<String, String> = Pair("", "")
    var toDateState: Pair<String, String> = Pair("", "")
    /** The organization name sent with the moderation; set from the loaded pass. */
    var org_name: String
        get() = orgName
        set(value) { orgName = value }

    /**
     * orgId and hash are assigned only when arguments exist. Without arguments, a later
     * submitModeration throws when it reads these lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ar = arguments

        if (ar != null) {
            // A missing key yields an empty string, which is still passed to getOrganization.
            orgId = ar.getString("org_id", "")
            hash = ar.getString("hash", "")
            viewModel.getOrganization(orgId, hash)
        }

        companyAdapter =
            CompanySelectionAdapter(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // The title shows an empty name until a real one is set.
        setOrgTitle("");
        binding.companiesList.apply {
            layoutManager = LinearLayoutManager(
                context
            )
            hasFixedSize();
            adapter = companyAdapter;
        }

        binding.dateFrom.setOnClickAction {
            // Seeding the calendar with the current value opens the dialog on that date. set(year,
            // month, day) keeps the time of day, so a value at 14:30 moved to another day is still
            // at 14:30. The month is zero-based in both Calendar and the dialog.
            val calendar = Calendar.getInstance().apply { timeInMillis = dateFromMillis }
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                dateFromMillis = calendar.timeInMillis
                binding.dateFrom.text = DateFormat.getDateInstance().format(calendar.time)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.dateTo.setOnClickAction {
            val calendar = Calendar.getInstance().apply { timeInMillis = dateToMillis }
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                dateToMillis = calendar.timeInMillis
                binding.dateTo.text = DateFormat.getDateInstance().format(calendar.time)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.periodFromCheck.setOnClickListener { binding.periodFromCheck.toggle() };
        binding.periodToCheck.setOnClickListener { binding.periodToCheck.toggle() };
        // Each button submits a fixed status id; only 3 takes the text-screen path in
        // submitModeration.
        binding.unapproveButton.setOnClickAction { submitModeration(2) }
        binding.resetButton.setOnClickAction { submitModeration(3) }
        binding.declineButton.setOnClickAction { submitModeration(4) }

        // Observers bound to viewLifecycleOwner stop receiving updates once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver);
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.companies.observe(viewLifecycleOwner, listObserver);
        // The request loaded (getOrganization): its worker, days and addresses, and the organization's name sent back.
        viewModel.selectedFilterLive.observe(viewLifecycleOwner, PassDataObserver(this, 2))
    }


    /**
     * A null list is ignored, so the adapter keeps its previous items.
     */
    private val listObserver: Observer<List<Company>?> = Observer<List<Company>?> {
        it?.let {
            companyAdapter.setItems(it);
        }
    };


    /**
     * While loading is true, the three status buttons are disabled; a null value leaves them
     * unchanged.
     */
    private val loadingObserver = Observer<Boolean?> { isLoading: Boolean? ->
        isLoading?.let {
            binding.declineButton.isEnabled = !isLoading;
            binding.unapproveButton.isEnabled = !isLoading;
            binding.resetButton.isEnabled = !isLoading;
        }
    }

    private val errorObserver: Observer<String?> =
        Observer { it?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() } }

    fun submitModeration(statusId: Int) {
        val companies = companyAdapter.getSelectedIds();
        // Locale.US keeps the digits ASCII whatever the device locale, but times are still
        // formatted in the default time zone.
        val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var dateFromDateTime = dateTimeFormatter.format(dateFromMillis)
        var dateToDateTime = dateTimeFormatter.format(dateToMillis);
        // Unchecked mode sends 2 and checked sends 3; auto-approval sends 1 when checked,
        // otherwise 0.
        var mode = if (binding.modeCheck.isChecked) 3 else 2
        var autouapprove = if (binding.autoApproveCheck.isChecked) 1 else 0;

        val galdaviaModerationParam = GaldaviaModeration(
                hash, orgName, orgId, statusId,
                companies, listOf(dateFromDateTime, dateToDateTime),
                mode, autouapprove
        )

        // The moderation is stored before branching, so both the text-screen path and
        // saveModeration read the same value from the view model.
        viewModel.galdaviaModeration = galdaviaModerationParam;

        // Status 3 first opens a text screen prefilled with the status reason
        if (statusId == 3) {
            viewModel.apply {
                // A null status reason opens the screen with empty text.
                router.navigateTo(TextScreen(galdaviaModeration.statusReason ?: "", 4))
            }
        } else {
            viewModel.saveModeration();
        }
    }

    fun setOrgTitle(orgTitle: String) {
        // String.format fills the string resource's placeholder with orgTitle.
        binding.title.setText(String.format(getString(R.string.add_organization_for), orgTitle));
    }

    /**
     * Hides reset and decline but keeps unapprove visible, and disables the date, company and
     * checkbox inputs; the two period checks stay enabled.
     */
    fun disableFields() {
        ViewUtils.setVisible(binding.resetButton, false, false)
        ViewUtils.setVisible(binding.declineButton, false, false)
        binding.dateFrom.isEnabled = false
        binding.dateTo.isEnabled = false
        binding.companiesList.isEnabled = false
        binding.companiesList.isFocusable = false
        binding.modeCheck.isEnabled = false
        binding.autoApproveCheck.isEnabled = false
    }


    companion object
}
