/*
 * Runs a bottom-sheet form that collects a name, phone, email and comment for the eco item whose
 * id arrives in the arguments. onViewCreated reads the arguments and wires the text watchers,
 * click actions and view-model observers. Only then does it fill the fields, so the watchers see
 * the prefilled text and set the submit and button states. Both view models come from
 * activity-scoped factories and outlive the sheet, which is why onDestroyView resets their data.
 * Cancelling hands the current field values back as a fragment result.
 */
package ui.ecoform

import app.ui3.createAnimation
import com.weltevik.managetogether.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.FormBinding
import app.ui.ActivityBridge
import app.ui.IndexSelectedListener
import app.ui.PhotoLoader
import app.ui3.DialogHelper
import app.ui3.DialogHelper2
import app.lanvonia.MapPlacesViewModel
import app.lanvonia.ProfileSyncAction
import app.valbetra.FilterViewModel
import app.telraro.FunctionDelegateObserver
import app.pointshistory.ViewModelFactoryProvider
import app.mask.MaskTextWatcher
import app.ui.views.ViewUtils
import java.util.regex.Pattern

class SendFormDialogFragment() : BottomSheetDialogFragment(), IndexSelectedListener {

    /**
     * Bound by BindingFactory.INSTANCE, which fails at once if the layout lacks a required view.
     */
    val binding: FormBinding by DialogHelper2.viewBinding(this, BindingFactory.INSTANCE)

    /**
     * Created on first access, without locking, through an activity-scoped factory; the form reads
     * and resets its error, progress, item, organization, message and profile data.
     */
    val formViewModelLazy: Lazy<MapPlacesViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, ActivityStoreProvider(this, 1), 11)
    ) as Lazy<MapPlacesViewModel>

    /**
     * Filled from the arguments in onViewCreated; the contact values then seed the four fields.
     */
    var ecoId: String = ""
    var contactName: String = ""
    var contactPhone: String = ""
    var contactEmail: String = ""
    var contactInfo: String = ""
    /**
     * Created in onViewCreated when an activity is present, and released in onDestroyView.
     */
    private var dismissHandler: ActivityBridge? = null
    private var animation: Animation? = null


    /**
     * Also activity-scoped; only its applied filters are touched here, and they are cleared when
     * the view goes away.
     */
    val activityViewModel: Lazy<FilterViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryProvider(this, ActivityStoreProvider(this, 0), 10)
    ) as Lazy<FilterViewModel>

    /** The form's view model, as the form's callbacks read it. */
    @get:JvmName("formViewModel")
    val formViewModel: MapPlacesViewModel get() = formViewModelLazy.value

    /**
     * Returns the same instance as formViewModel; that property's getter has the JVM name
     * formViewModel so it does not clash with this method.
     */
    fun getFormViewModel(): MapPlacesViewModel {
        return this.formViewModelLazy.value
    }

    /**
     * Shows how many characters remain: with a limit of 500 and len 120, the help text gets 380. A
     * non-zero len gives the footer its rounded background; going back to zero leaves that
     * background in place.
     */
    fun updateCounter(len: Int) {
        val main: Int = resources.getInteger(R.integer.max_comment_length)
        this.binding.labelThree.text = getString(R.string.comment_help, (main - len))
        if (len != 0) {
            val footer_layout: LinearLayout = this.binding.footerLayout
            footer_layout.background = ContextCompat.getDrawable(
                footer_layout.context,
                R.drawable.bg_footer_corners
            )
        }
    }

    override fun onIndexSelected(index: Int) {
        val layout: View = this.binding.formLayout
        ViewUtils.applyOffsets(
            layout, 0, 0, 0, index
        )
    }

    /**
     * Publishes the unsent field values under send_form_reopen, using the same keys newInstance
     * uses except eco.id, so a listener can rebuild the form from them.
     */
    override fun onCancel(dialog: DialogInterface) {
        val name: String = this.binding.fieldThree.text.toString()
        val phone: String = this.binding.fieldOne.text.toString()
        val email: String = this.binding.fieldTwo.text.toString()
        val info: String = this.binding.fieldFour.text.toString()
        val args: Bundle = bundleOf(
            Pair("name", name),
            Pair("phone", phone),
            Pair("email", email),
            Pair("info", info)
        )
        setFragmentResult(
            "send_form_reopen",
            args
        )
    }

    /**
     * setStyle must come before super.onCreateDialog, because the dialog takes its theme when it
     * is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(
            STYLE_NORMAL, R.style.BottomSheetDialog
        )
        val dial = super.onCreateDialog(savedInstanceState)

        DialogHelper.applyDialogShowListener(dial)
        return dial
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ecoform, container, false)
    }

    /**
     * The view models are activity-scoped, so their error and progress LiveData are replaced and
     * their items and filters emptied. A later form then does not receive this one's pending
     * values.
     */
    override fun onDestroyView() {
        val form_anim = this.animation
        if (form_anim != null) {
            form_anim.cancel()
        }
        this.getFormViewModel().errorLiveData = MutableLiveData()
        this.getFormViewModel().progressLiveData = MutableLiveData()
        this.getFormViewModel().items = emptyList()
        activityViewModel.value.appliedFilters.set(emptyList())
        val handler = this.dismissHandler
        if (handler != null) {
            handler.release()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.animation = createAnimation()
        val form_anim: Animation? = this.animation
        this.binding.formLayout.startAnimation(form_anim)
        // A key missing from the bundle yields the text null, since the string template formats a
        // null String that way.
        arguments?.also { bundle: Bundle ->
            this.ecoId = "${bundle.getString("eco.id")}"
            this.contactName = "${bundle.getString("name")}"
            this.contactPhone = "${bundle.getString("phone")}"
            this.contactEmail = "${bundle.getString("email")}"
            this.contactInfo = "${bundle.getString("info")}"
        }
        val vm: MapPlacesViewModel = this.getFormViewModel()
        vm.runIfConnected(vm.context, ProfileSyncAction(vm, 0))
        this.getActivity()?.let { activity: FragmentActivity ->
            dismissHandler = ActivityBridge(activity, this)
        }
        // Tied to the view lifecycle, so the listener is removed along with the view.
        this.getChildFragmentManager().setFragmentResultListener(
            "filter_accept",
            this.getViewLifecycleOwner(),
            FormResultListener(this, 0)
        )
        // Two CommentTextWatchers sit on fieldFour: kind 1 updates the counter and kind 0 toggles
        // buttonFive.
        val counterWatcher: CommentTextWatcher = CommentTextWatcher(this, 1)
        this.binding.fieldFour.addTextChangedListener(counterWatcher)
        val nameWatcher: FieldTextWatcher = FieldTextWatcher(this, this.binding.fieldThree, this, 0)
        this.binding.fieldThree.addTextChangedListener(nameWatcher)
        val phoneWatcher: FieldTextWatcher = FieldTextWatcher(this, this.binding.fieldOne, this, 1)
        this.binding.fieldOne.addTextChangedListener(phoneWatcher)
        val emailWatcher: FieldTextWatcher = FieldTextWatcher(this, this.binding.fieldTwo, this, 2)
        this.binding.fieldTwo.addTextChangedListener(emailWatcher)
        val commentWatcher: CommentTextWatcher = CommentTextWatcher(this, 0)
        this.binding.fieldFour.addTextChangedListener(commentWatcher)
        PhotoLoader.setOnClickAction(
            this.binding.buttonFour, FormActionLambda(this, 7)
        )
        PhotoLoader.setOnClickAction(
            this.binding.buttonTwo, FormActionLambda(this, 8)
        )
        PhotoLoader.setOnClickAction(
            this.binding.buttonThree, FormActionLambda(this, 9)
        )
        PhotoLoader.setOnClickAction(
            this.binding.buttonSix, FormActionLambda(this, 10)
        )
        PhotoLoader.setOnClickAction(
            this.binding.buttonFive, FormActionLambda(this, 11)
        )
        PhotoLoader.setOnClickAction(
            this.binding.labelTwo, FormActionLambda(this, 12)
        )
        PhotoLoader.setOnClickAction(this.binding.submitButton, FormActionLambda(this, 1))
        PhotoLoader.setOnClickAction(this.binding.buttonOne, FormActionLambda(this, 2))
        // Visibility 0 is VISIBLE and 8 is GONE, so the label and frame are shown only when the
        // view model has organizations.
        val organizations_empty: Boolean = this.getFormViewModel().organizations.isEmpty()
        this.binding.labelOne.visibility = if (!organizations_empty) 0 else 8
        this.binding.frameLayout.visibility = if (!organizations_empty) 0 else 8
        this.updateCounter(this.binding.fieldFour.text.length)
        val maskWatcher: MaskTextWatcher =
            MaskTextWatcher("+7 (9[00]) [000]-[00]-[00]", true, this.binding.fieldOne, null, 512)
        this.binding.fieldOne.addTextChangedListener(maskWatcher)
        this.binding.fieldOne.setOnFocusChangeListener(maskWatcher)
        // Filling the fields last fires the watchers registered above, so the submit and button
        // states match the prefilled text.
        this.binding.fieldThree.setText(this.contactName)
        this.binding.fieldOne.setText(this.contactPhone)
        this.binding.fieldTwo.setText(this.contactEmail)
        this.binding.fieldFour.setText(this.contactInfo)
        // All three observers follow the view lifecycle, so they stop with the view and are not
        // added twice when it is recreated.
        this.getFormViewModel().errorLiveData.observe(
            this.getViewLifecycleOwner(),
            FunctionDelegateObserver(
                2, FormActionLambda(this, 0)
            )
        )
        this.getFormViewModel().formMessage.observe(
            this.getViewLifecycleOwner(),
            FunctionDelegateObserver(
                2, FormActionLambda(this, 5)
            )
        )
        this.getFormViewModel().profileInfo.observe(
            this.getViewLifecycleOwner(), FunctionDelegateObserver(
                2, FormActionLambda(this, 6)
            )
        )
    }

    companion object {
        /** A form for the eco action [fragmentId], its fields filled from the contact given. */
        fun newInstance(fragmentId: String, name: String, phone: String, email: String, text: String) =
            SendFormDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("eco.id", fragmentId)
                    putString("name", name)
                    putString("phone", phone)
                    putString("email", email)
                    putString("info", text)
                }
            }

        /**
         * Matches exactly 18 characters, for example +7 (912) 345-67-89: the prefix +7, a
         * bracketed three-digit code starting with 9, then groups of 3, 2 and 2 digits.
         */
        private val PHONE_PATTERN: Pattern = Pattern.compile("\\+7 \\(9\\d{2}\\) \\d{3}-\\d{2}-\\d{2}")

        private val EMAIL_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        /**
         * Enables submit only when the name is non-empty, the phone matches PHONE_PATTERN and the
         * email matches EMAIL_PATTERN. Each check runs only if the one before passed, and the
         * comment is not considered.
         */
        fun updateSubmitState(fragment: SendFormDialogFragment) {
            val button: Button = fragment.binding.submitButton
            val nameText: Editable = fragment.binding.fieldThree.text
            var valid = false
            if (nameText.length > 0) {
                val phoneText = fragment.binding.fieldOne.text
                // PHONE_PATTERN only matches 18 characters, so a half-typed number fails the
                // length test before the regex runs.
                if (phoneText.length >= 18 && PHONE_PATTERN.matcher(phoneText).matches()) {
                    val emailText = fragment.binding.fieldTwo.text
                    if (emailText.length != 0 && EMAIL_PATTERN.matcher(emailText).matches()) {
                        valid = true
                    }
                }
            }
            button.isEnabled = valid
        }
    }


}
