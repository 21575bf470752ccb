/*
 * Lists the approved companies and gives each button its own ActionClickListener kind. It then
 * observes the company view model and asks it to load the preferences. The view model belongs to
 * the activity, so its state LiveData may already hold a value, which stateObserver draws as soon
 * as it is attached.
 */
package app.company

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.dialog.LambdaDispatcher
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.company.ApprovedCompanyAdapter
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentGaldaviaMyPreferencesBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The user's pass preferences (ScreenFactory "GaldaviaMyPreferencesFragment"): the approved
 * companies and the home address. States are drawn by ViewStateObserver kind 0, clicks go
 * through ActionClickListener; the company view model is shared with the activity.
 */
class MyPreferencesFragment : BaseFragment<ConfigHolder>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_galdavia_my_preferences

    val binding by viewBinding(FragmentGaldaviaMyPreferencesBinding::bind)

    val viewModelLazy: Lazy<CompanyViewModel> = activityViewModel()

    val viewModel: CompanyViewModel get() = viewModelLazy.value

    val companyAdapter = ApprovedCompanyAdapter()

    private val stateObserver = ViewStateObserver(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picking a company row goes to LambdaDispatcher kind 1, while the row's info icon goes to
        // ActionClickListener kind 0.
        companyAdapter.onSelect = LambdaDispatcher(this, 1)
        companyAdapter.onInfoClick = ActionClickListener(this, 0)
        binding.companyList.layoutManager = LinearLayoutManager(requireContext())
        binding.companyList.adapter = companyAdapter
        binding.changeAddressButton.setOnClickAction(ActionClickListener(this, 1))
        binding.addAddressButton.setOnClickAction(ActionClickListener(this, 2))
        binding.addCompanyButton.setOnClickAction(ActionClickListener(this, 3))
        binding.backButton.setOnClickAction(ActionClickListener(this, 4))
        // Observing before loadPreferences lets stateObserver receive the state the load posts.
        // Tying it to viewLifecycleOwner removes it when the view is destroyed, so a recreated
        // view does not add a second observer.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.loadPreferences()
    }
}
