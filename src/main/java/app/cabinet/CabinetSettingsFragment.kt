/*
 * Shows profile settings in a bottom sheet, where a spinning loader stays up until the settings or
 * the shared status arrive. A row of year options is built from the view model's years list. When
 * that list changes, the year observer reads start and end dates from profileSettings, stores
 * their months and years, and preselects the row matching the start year. It also shows the
 * end-settings button only from the end date on. profileSettings comes from the shared view
 * model's status stream, so years that arrive before it are handled with a fixed fallback date.
 */
package app.cabinet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import achievements.AchievementsViewModel
import androidx.lifecycle.Observer as ViewStateObserver
import app.ui3.DialogHelper
import app.ui3.viewBinding
import app.ui.onClickAction
import adapterdelegates.ItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProfileSettings
import com.weltevik.managetogether.core.models.SettingsVisibilityData
import com.weltevik.managetogether.databinding.FragmentCabinetSettingsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CabinetSettingsFragment : BottomSheetDialogFragment() {
    private val sharedViewModel by sharedViewModel<AchievementsViewModel>()
    val cabinetViewModel by viewModel<CabinetSettingsViewModel>()
    val binding by viewBinding(FragmentCabinetSettingsBinding::bind)
    /**
     * Runs on every change of the years list. It reads whatever profileSettings holds at that
     * moment.
     */
    private val yearObserver = ViewStateObserver<List<SettingsVisibilityData>> {
        // A missing start or end date falls back to the same fixed date, so the start and end
        // values are then equal.
        val startMonth = DateTimeUtils.getDateTime(profileSettings?.startDate?: "2023-07-01", DateTimeUtils.DATE_FORMAT2).monthOfYear
        val endMonth = DateTimeUtils.getDateTime(profileSettings?.endDate?: "2023-07-01", DateTimeUtils.DATE_FORMAT2).monthOfYear
        val startYear = DateTimeUtils.getDateTime(profileSettings?.startDate?: "2023-07-01", DateTimeUtils.DATE_FORMAT2)?.year
        val endYear = DateTimeUtils.getDateTime(profileSettings?.endDate?: "2023-07-01", DateTimeUtils.DATE_FORMAT2)?.year
        var yearIndex = 0
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.startYear = startYear
        this.endYear = endYear
        // Keeps the last row whose visibility_name parses to an int equal to startYear.
        // Non-numeric names give null and never match, and with no match the first row is chosen.
        // Example: rows "10", "11" and "12" with startYear 11 give yearIndex 1.
        it.indices.forEach { index ->
            val profileSettingsData = it[index].visibility_name.toIntOrNull()
            if (startYear == profileSettingsData) yearIndex=index
        }
        setupYearsRecyclerView(yearIndex)
        // The button depends on comparing the current time with the end date, or with the fallback
        // date when none is set.
        val showEndSettings = DateTimeUtils.isAfterOrEqual(DateTimeUtils.getCurrentTime(), profileSettings?.endDate?: "2023-07-01", DateTimeUtils.DATE_FORMAT2)
        setupEndDateButton(showEndSettings)
        // This must come after setupYearsRecyclerView, which clears the switch. Without a start
        // date the switch stays off, and a null refreshCodes also counts as off.
        if(profileSettings?.startDate?.isNotEmpty() == true) {
            binding.refreshCodesSwitch.isChecked = profileSettings?.refreshCodes ?: false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog so the dialog is built with the custom
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState).apply { DialogHelper.applyDialogShowListener(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cabinet_settings, container, false)
    }

    override fun onDestroyView() {
        // Stops the loader animation before the view it runs on is torn down.
        animation?.cancel()
        super.onDestroyView()
    }

    private fun setupEndDateButton(showSettings: Boolean) {
        when(showSettings) {
            true -> {
                binding.endSettingsButton.visibility = View.VISIBLE
            }
            false -> {
                binding.endSettingsButton.visibility = View.GONE
            }
        }
    }

    /**
     * Held so onDestroyView can cancel it; it stays null until onViewCreated.
     */
    var animation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.round)
        // The loader spins until either settings or a non-null status arrive, and both of those
        // paths clear it.
        binding.loader.startAnimation(animation)
        binding.endDateButton.onClickAction = {
        }
        binding.refreshCodesSwitch.onClickAction = {
        }
        binding.beginDateButton.onClickAction = {
        }
        binding.endSettingsButton.onClickAction = {
        }

        // getLiveData returns the same years LiveData observed next, so each change runs both
        // observers. The second rebuilds the list with selectedIndex, which the first has just
        // set.
        cabinetViewModel.getLiveData().observe(viewLifecycleOwner, yearObserver)
        cabinetViewModel.years.observe(viewLifecycleOwner) {
            setupYearsRecyclerView(selectedIndex ?: 0)
            if(profileSettings?.startDate?.isNotEmpty() == true) {
                binding.refreshCodesSwitch.isChecked = profileSettings?.refreshCodes ?: false
            }
        }
        // The loaded settings fill the screen; a sphere picked in its dialog replaces the shown one.
        cabinetViewModel.resultLiveData.observe(viewLifecycleOwner) { settings ->
            if (settings != null) {
                binding.loader.clearAnimation()
                binding.loader.gone()
                ProfileSettingsHandler(this, 14)(settings)
            }
        }
        sharedViewModel.selectedSphereLiveData.observe(viewLifecycleOwner) { sphere ->
            if (sphere != null) ProfileSettingsHandler(this, 15)(sphere)
        }
        binding.tvSphere.onClickAction = { ProfileSettingsHandler(this, 11)(it) }
        binding.actions.onClickAction = { ProfileSettingsHandler(this, 13)(it) }
        // Null statuses are ignored. A value hides the loader, reveals the root and becomes
        // profileSettings, which the year observers read later.
        sharedViewModel.statusLiveData().observe(viewLifecycleOwner, Observer {
            when(it) {
                null -> return@Observer
                else -> {
                    binding.loader.clearAnimation()
                    binding.loader.gone()
                    binding.root.visible()
                    profileSettings = it
                }
            }
        })
    }

    /**
     * Stays null until the first status arrives; until then the observers use their fallbacks.
     */
    var profileSettings: ProfileSettings? = null

    /**
     * Builds a new adapter over the current years, or an empty list when none are loaded yet. Each
     * rebuild resets the end-date button text and turns the refresh switch off, which is why
     * callers set the switch afterwards.
     */
    private fun setupYearsRecyclerView(yearIndex: Int) {
        val years = cabinetViewModel.years.value.orEmpty()
        // The adapter reports picked rows here, so a later rebuild keeps the user's choice.
        val adapter = YearSelectionAdapter(requireContext(), years) { selectedIndex = it }
        // The selected index starts at the row position passed in.
        selectedIndex = yearIndex
        binding.rvYears.adapter = adapter.also {
            it.selectPosition(yearIndex)
        }
        binding.endDateButton.text = context?.getText(R.string.start)
        binding.refreshCodesSwitch.isChecked = false
    }

    /**
     * These are written only by the year observer and stay null before the first years list
     * arrives.
     */
    var startYear: Int? = null
    var endYear: Int? = null
    var startMonth: Int? = null
    var endMonth: Int? = null
    var selectedIndex: Int? = null
    /**
     * Both adapters are built by SettingsItemsFactory on first access, with 0 or 1, and cast to
     * ItemAdapter.
     */
    val adapter by lazy { SettingsItemsFactory(this, 0).invoke() as ItemAdapter }
    val adapter2 by lazy { SettingsItemsFactory(this, 1).invoke() as ItemAdapter }

    companion object {
        /** The screen's delegated properties, as its adapter factories (SettingsItemsFactory) read them. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(CabinetSettingsFragment::cabinetViewModel, CabinetSettingsFragment::binding)
    }
}
