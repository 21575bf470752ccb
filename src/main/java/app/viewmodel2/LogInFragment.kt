/*
 * Builds the log-in screen. onViewCreated sends every button click and every AuthViewModel
 * LiveData to a LoginClickHandler, and the integer kind picks the action. ClearButtonWatcher
 * instances keep the clear buttons in step with the fields. The support bottom sheet lives in
 * bottomSheet: onStop records whether it was visible, and onResume shows it again. The soft input
 * mode is set to adjust nothing while the view exists and back to adjust resize when it is
 * destroyed.
 */
package app.viewmodel2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.dialog2.AppDialogFragment
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogInFragment : BaseFragment<ConfigHolder>() {

    override fun getLayoutId() = R.layout.activity_log_in

    val viewModel: AuthViewModel by viewModel()

    /**
     * The binding comes from the root view through DialogHelper2's delegate, with
     * LoginBindingFunction doing the bind.
     */
    val binding by DialogHelper2.bindingDelegate(this, LoginBindingFunction)
    var bottomSheet: AppDialogFragment? = null
    /**
     * Written only in onStop and read in onResume. While bottomSheet is null it keeps its previous
     * value.
     */
    var dialogWasVisible = false

    /**
     * LoginClickHandler kind 5 also calls this when errorLiveData turns true.
     */
    override fun onAlternateState() { showDialog(requireContext()) }

    override fun onDefaultState() { dismissDialog() }

    override fun onDestroyView() { super.onDestroyView()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onResume() { super.onResume()
        if (dialogWasVisible) {
            bottomSheet?.dismiss()
            // Shown under the same tag that LoginClickHandler kind 10 uses.
            bottomSheet?.show(childFragmentManager, "AppDialogFragment")
        }
    }

    override fun onStart() { super.onStart()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.dark_blue)
    }

    override fun onStop() { super.onStop()
        bottomSheet?.let { dialogWasVisible = it.isVisible }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The watchers react only to later edits, so text already in the fields, such as restored
        // input, needs its visibility set here.
        binding.btnClearEmail.isVisible = binding.etEmail.text.isNotEmpty()
        binding.btnClearPassword.isVisible = binding.etPassword.text.isNotEmpty()
        val resultString: String =
            getString(R.string.verification_change_code)
        val spannableString: SpannableString = SpannableString(resultString)
        val colorRed = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        val start = 0
        // Only the first word of the text is colored.
        val end: Int = resultString.split(" ")[0].length
        // For a text of "Foo bar", end is 3 and the span covers characters 0 to 2. With no space,
        // the whole text is colored.
        spannableString.setSpan(colorRed, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRegistration.text = spannableString
        binding.etEmail.addTextChangedListener(ClearButtonWatcher(this, 0))
        binding.etPassword.addTextChangedListener(ClearButtonWatcher(this, 1))
        // Kind 6 hides the keyboard and calls logIn with both fields. Kinds 7 to 11 and 1 to 2 map
        // to the other actions in LoginClickHandler.
        binding.btnLogIn.setOnClickAction(LoginClickHandler(this, 6))
        binding.btnVk.setOnClickAction(LoginClickHandler(this, 7))
        binding.btnEsia.setOnClickAction(LoginClickHandler(this, 8))
        binding.tvRegistration.setOnClickAction(LoginClickHandler(this, 9))
        binding.tvForgotPassword.setOnClickAction(LoginClickHandler(this, 10))
        binding.btnBack.setOnClickAction(LoginClickHandler(this, 11))
        binding.btnClearEmail.setOnClickAction(LoginClickHandler(this, 1))
        binding.btnClearPassword.setOnClickAction(LoginClickHandler(this, 2))
        // Kinds 0, 3, 4 and 5 cast the emitted value. Binding to viewLifecycleOwner stops delivery
        // once the view is destroyed.
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer(LoginClickHandler(this, 0)))
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer(LoginClickHandler(this, 3)))
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(LoginClickHandler(this, 4)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(LoginClickHandler(this, 5))) }
}
