package app.ui.personalneed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import app.binding.PersonalNeedBinding
import app.company.ViewStateObserver
import app.drafts.state.DraftsViewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PersonalNeedReason
import com.weltevik.managetogether.core.models.ReasonsResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The personal-need pass form (ReasonScreenFactory kind 0, "personal_reason" arguments): a reason
 * picked from a popup, a date in the allowed range and, where the reason allows it, a suburban
 * trip. Clicks go through ViewClickHandler, the box through CheckedChangeHandler; the pass is
 * created by the drafts view model the activity shares.
 */
class PersonalNeedFragment : BaseFragment<ConfigHolder>() {

    /** The screen's constants holder, as the dialog handlers name it. */
    companion object APP_HELPER

    override fun getLayoutId(): Int = R.layout.personal_need

    val binding by viewBinding(PersonalNeedBinding::bind)

    val viewModelLazy: Lazy<DraftsViewModel> = activityViewModel()

    val viewModel: DraftsViewModel get() = viewModelLazy.value

    lateinit var reasonsAdapter: ArrayAdapter<String>

    var reasons: List<PersonalNeedReason> = emptyList()

    lateinit var lastSelectedReason: PersonalNeedReason

    var popupWindow: ListPopupWindow? = null

    /** The allowed dates, in the form MapIconFactory.parseDateToMillis reads. */
    var rangeStart: String = ""
    var rangeEnd: String = ""

    private val stateObserver = ViewStateObserver(this, 8)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val response = arguments?.getSerializable("personal_reason") as ReasonsResponse?
        reasons = response?.reasons.orEmpty()
        // nonBefore/nonAfter are Unix seconds.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        response?.nonBefore?.let { rangeStart = format.format(it * 1000) }
        response?.nonAfter?.let { rangeEnd = format.format(it * 1000) }
        reasonsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, reasons.map { it.reason })
        binding.dateField.setOnClickAction(ViewClickHandler(this, 0))
        binding.reasonField.setOnClickAction(ViewClickHandler(this, 1))
        binding.suburbanCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * The hint names the interval the pass is valid for: the suburban one while a suburban trip is
     * chosen (when the reason has one), else the plain one.
     */
    fun updateSuburbanTrip(checked: Boolean) {
        if (!::lastSelectedReason.isInitialized) return
        val reason = lastSelectedReason
        binding.hintTextView.text = (if (checked) reason.reasonIntervalSuburbanStr else null) ?: reason.reasonIntervalStr
    }
}
