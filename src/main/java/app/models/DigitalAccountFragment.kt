package app.models

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import services.ServicesAdapter
import app.binding.FragmentDigitalAccountBinding
import media.util.ActionDialogFactory
import app.pointshistory.ViewModelFactoryProvider
import galdavia.organization.ViewModelProviderLambda
import app.ui.BaseFragment
import app.ui.GridSpacingDecoration
import app.ui.PhotoLoader
import app.ui.handlers.ClickHandler
import app.ui3.StatusBarUtils
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DeepLinkObject

class DigitalAccountFragment : BaseFragment<ValueBase>() {
    /**
     * Read from the "deepLink" argument in onViewCreated, after which the argument is removed from
     * the bundle.
     */
    public final var deepLink: DeepLinkObject? = null

    /**
     * Starts false, so the first toggle shows the masked number and the next one shows the full
     * number.
     */
    var isNumberVisible: Boolean = false
    var items: ArrayList<*>? = null
    /**
     * Built without synchronization and only when first read through getViewModel.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, ViewModelProviderLambda(this, 3), 24))
    val adapter = lazy { ServicesLoadAction(this, 2).invoke() as ServicesAdapter }

    /**
     * The binding is created with DigitalAccountBindingFunction, so a missing required view throws
     * as soon as the binding is read.
     */
    val binding: FragmentDigitalAccountBinding by DialogHelper2.viewBinding(this, DigitalAccountBindingFunction.BINDING)
    private val toastObserver = ServicesObserver(this, 0)
    private val cardObserver = ServicesObserver(this, 1)
    private val cardActionObserver = ServicesObserver(this, 2)
    private val categoriesObserver = ServicesObserver(this, 3)

    override fun getLayoutId(): Int = R.layout.fragment_digital_account

    companion object {
        @JvmField
        val sharedCache = ActionDialogFactory()
    }

    fun getViewModel(): DigitalAccountViewModel {
        return viewModel.value as DigitalAccountViewModel
    }

    /** The view model and the binding under the names the screen's observers and actions use. */
    val viewModel3: DigitalAccountViewModel
        get() = getViewModel()

    val binding3: FragmentDigitalAccountBinding
        get() = binding

    var cardNumberShown: Boolean
        get() = isNumberVisible
        set(value) {
            isNumberVisible = value
        }

    /**
     * Each call shows one form of the number and then flips the flag, so successive calls
     * alternate between masked and full.
     */
    fun toggleCardNumber(copyToClipboard: Boolean) {
        val state = getViewModel().stateLiveData.value as? DataState
        // Without a loaded card, a placeholder of eight zeros is shown instead.
        val cardNumber = state?.data?.card_number ?: "00000000"
        if (isNumberVisible) {
            binding.textTrialExpiredDate.setText(ViewUtils.formatCardNumber(cardNumber))
            binding.faq.setImageResource(R.drawable.ic_eye)
            // Copying happens only while the full number is being shown, never for the masked
            // form.
            if (copyToClipboard) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("cardNumber", cardNumber)
                clipboard.setPrimaryClip(clip)
            }
        } else {
            // Hides the first five characters of the card number.
            val maskedNumber = StringBuilder().append(cardNumber, 0, 0).append("•••••").append(cardNumber, 5, cardNumber.length).toString()
            binding.textTrialExpiredDate.setText(ViewUtils.formatCardNumber(maskedNumber))
            binding.faq.setImageResource(R.drawable.ic_eye_none)
        }

        // Flipped after rendering, so the flag describes the form the next call will show.
        isNumberVisible = !isNumberVisible
    }

    public override fun onResume() {
        super.onResume()
        // The card is fetched again on every resume, not only when the view is first created.
        getViewModel().fetchCardDetails()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.canvas)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArguments()
        if (args != null) {
            // The view model is resolved here; the intro flag is read but not passed on.
            getViewModel()
            args.getBoolean("arg_from_intro", true)
            // On API 33 and newer the typed getSerializable is used; older releases need the
            // untyped call and a cast.
            this.deepLink = if (Build.VERSION.SDK_INT >= 33) args.getSerializable("deepLink", DeepLinkObject::class.java) else args.getSerializable("deepLink") as DeepLinkObject?
            args.remove("deepLink")
        }

        val rview = binding.scrollableFilters
        // Filters are laid out in a three-column grid.
        rview.setLayoutManager(GridLayoutManager(requireContext(), 3))
        val verticalGapPixel = rview.getResources().getDimension(R.dimen.gap_vertical).toInt()
        rview.addItemDecoration(GridSpacingDecoration(verticalGapPixel))
        rview.setHasFixedSize(true)
        rview.setAdapter(adapter.value)
        PhotoLoader.setOnClickAction(binding.boardingPassShadow, ServicesClickAction(this, 0))
        binding.contentChild.setOnClickListener(ClickHandler(this, 8))
        PhotoLoader.setOnClickAction(binding.cardView, ServicesClickAction(this, 4))
        PhotoLoader.setOnClickAction(binding.close, ServicesClickAction(this, 5))
        PhotoLoader.setOnClickAction(binding.faqCard, ServicesClickAction(this, 6))
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed
        // while the fragment instance stays.
        getViewModel().stateLiveData.observe(viewLifecycleOwner, cardObserver)
        getViewModel().loadingState.observe(viewLifecycleOwner, toastObserver)
        val actionEvents = getViewModel().actionEvents
        val lifecycleOwner = viewLifecycleOwner
        actionEvents.observe(lifecycleOwner, cardActionObserver)
        getViewModel().categories.observe(viewLifecycleOwner, categoriesObserver)
    }

    /** Asks for the camera (the QR scanner); once granted, the scanner opens (click action 4). */
    fun requestCameraPermission() {
        requestPermissions(arrayOf(android.Manifest.permission.CAMERA), CAMERA_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST && app.permissions.PermissionChecker.verifyPermissions(*grantResults)) {
            ServicesClickAction(this, 4).invoke(null)
        }
    }
}

private const val CAMERA_REQUEST = 3
