/*
 * Fills a health questionnaire from stored preferences when its view is created, then wires the
 * radio groups, the consent box and the help images to listeners and click actions. A
 * DigitalExternalSystems may arrive in the arguments; without one, onCreate starts a load through
 * the view model. The view model's connection state and single events are observed on the view
 * lifecycle before devices are requested. Between onStart and onStop the screen runs edge-to-edge,
 * with its content padded below the top of the visible window frame.
 */
package app.health

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.Window
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import app.binding.FragmentMyHealthBinding
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import app.ui.personalneed.CheckedChangeHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.PhotoLoader
import app.ui.views.ViewUtils
import androidx.core.widget.doAfterTextChanged

class MyHealthFragment : BaseFragment<ConfigHolder>() {
    public companion object {
    }

    var externalSystem: DigitalExternalSystems? = null
    val binding: FragmentMyHealthBinding by DialogHelper2.viewBinding(this, FragmentMyHealthBinding::bind)
    public override fun getLayoutId(): Int = 2131558545

    val viewModel: MyHealthViewModel by viewModel()
    val eventObserver: HealthDataObserver = HealthDataObserver(this, 0)
    val valueObserver: HealthDataObserver = HealthDataObserver(this, 1)
    var gender: String = ""
    var birthday: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        if (arguments != null) {
            // getParcelable returns null when the key is absent, so externalSystem stays null and
            // the load below runs.
            externalSystem = arguments.getParcelable("arg_external_system")
        }
        if (externalSystem == null) {
            viewModel.loadData(HealthFragmentAction(this, 0))
        }
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each boolean answer defaults to true when nothing has been saved yet, so a first visit
        // shows all three Yes buttons checked.
        if (viewModel.preferences.preferences.getBoolean("userAboutMe", true)) {
            binding.radioAboutMeYes.isChecked = true
        } else {
            binding.radioAboutMeNo.isChecked = true
        }
        if (viewModel.preferences.preferences.getBoolean("userCovid", true)) {
            binding.radioCovidYes.isChecked = true
            // The covid answer also decides the call for layoutAboutMe: Yes passes false and No
            // passes true.
            ViewUtils.setVisible(binding.layoutAboutMe, false, false)
        } else {
            binding.radioCovidNo.isChecked = true
            ViewUtils.setVisible(binding.layoutAboutMe, true, false)
        }
        if (viewModel.preferences.preferences.getBoolean("userDispanser", true)) {
            binding.radioDispanserYes.isChecked = true
        } else {
            binding.radioDispanserNo.isChecked = true
        }
        // The field falls back to "male", while the radio check below falls back to male for any
        // stored value other than "female"; a stored "other" keeps gender as "other" but checks
        // the male button.
        gender = viewModel.preferences.preferences.getString("userGender", null) ?: "male"
        val string: String? = viewModel.preferences.preferences.getString("userGender", null)
        if (string == "male") {
            binding.radioGenderMale.isChecked = true
        } else if (string == "female") {
            binding.radioGenderFemale.isChecked = true
        } else {
            binding.radioGenderMale.isChecked = true
        }
        // With no stored birthday the input keeps whatever text it already has.
        if (viewModel.preferences.preferences.getString("userBirthday", null) != null) {
            binding.inputBirthday.setText(viewModel.preferences.preferences.getString("userBirthday", null))
        }
        PhotoLoader.setOnClickAction(binding.helpAboutMeImage, HealthFragmentAction(this, 5))
        binding.radioAboutMeYesNo.setOnCheckedChangeListener(GenderRadioListener(this, 0))
        binding.infoAppAgree.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        binding.radioCovidId.setOnCheckedChangeListener(GenderRadioListener(this, 2))
        binding.radioGenderSex.setOnCheckedChangeListener(GenderRadioListener(this, 1))
        PhotoLoader.setOnClickAction(binding.helpButton, HealthFragmentAction(this, 6))
        // The send button is enabled by a four-digit birth year with the consent given (as CheckedChangeHandler 1).
        binding.inputBirthday.doAfterTextChanged { binding.submitButton.isEnabled = binding.infoAppAgree.isChecked && it?.length == 4 }
        PhotoLoader.setOnClickAction(binding.helpDispanserImage, HealthFragmentAction(this, 1))
        PhotoLoader.setOnClickAction(binding.helpCovidImage, HealthFragmentAction(this, 2))
        PhotoLoader.setOnClickAction(binding.helpDispanserLink, HealthFragmentAction(this, 3))
        // Both observers are bound to the view lifecycle, so they stop receiving values once the
        // view is destroyed and are attached again on the next onViewCreated.
        viewModel.connectionState.observe(getViewLifecycleOwner(), valueObserver)
        viewModel.singleEvent.observe(getViewLifecycleOwner(), eventObserver)
        viewModel.loadDevices(HealthFragmentAction(this, 4))
    }

    public override fun onStart() {
        super.onStart()
        // Edge-to-edge is turned on here and off in onStop, so it applies only while the fragment
        // is started.
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentEdgeToEdge(this, true)
        val contentLayout = binding.layoutDispanserLayout
        // Shift the content below the top of the visible window frame
        val rect = Rect()
        // Without an attached activity the rect keeps its zero fields and the top padding becomes
        // 0.
        val window: Window? = activity?.window
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // setPadding replaces all four sides, so a frame top of 63 px gives padding (0, 63, 0, 0)
        // and drops any left, right or bottom padding the layout had.
        contentLayout.setPadding(0, rect.top, 0, 0)
    }

    public override fun onStop() {
        super.onStop()
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
    }
}
