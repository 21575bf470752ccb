/*
 * Shows a fare total for a QR payment in a full-height bottom sheet, and reports the outcome when
 * its view is torn down. onViewCreated parses the "arg_data" parcel's info into infoData, reads
 * the two rate counts from the layout and calls updateTotal, which multiplies them by the two
 * tariffs. Clicks go to PayTravelClickListener and PayTravelClickAction by type index. Two
 * PayTravelStateObserver instances watch the view model's status and loading LiveData.
 */
package ralteno

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.project.ProjectRepository
import app.ui.MapIconFactory
import app.ui.onClickAction
import app.ui3.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.InfoDataQrResponse
import com.weltevik.managetogether.core.models.QRDataResponse
import com.weltevik.managetogether.databinding.DialogPayTravelBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayTravelDialogFragment : BottomSheetDialogFragment() {

    val binding: DialogPayTravelBinding by viewBinding(DialogPayTravelBinding::bind)
    val viewModel: ProjectRepository by viewModel<ProjectRepository>()
    /** The same view model, as PayClickHandler reads it. */
    val viewModelLazy: Lazy<ProjectRepository> get() = lazyOf(viewModel)

    /**
     * These are the counts for the two tariffs used by updateTotal; the defaults 1 and 0 apply
     * only until onViewCreated reads the rate fields.
     */
    @JvmField var multiplierFirst = 1
    @JvmField var multiplierSecond = 0
    /**
     * Called from onDestroyView, so it fires on every view teardown, not only after a payment.
     */
    var dismissCallback: ((success: Boolean, cancelled: Boolean) -> Unit)? = null
    var succeeded = false
    var cancelled = false

    @JvmField var infoData: InfoDataQrResponse? = null

    private var pulseAnimation: Animation? = null

    /**
     * Type 0 follows status and type 1 follows loading; both are reattached to each new view
     * lifecycle in onViewCreated.
     */
    private val statusObserver = PayTravelStateObserver(this, 0)
    private val loadingObserver = PayTravelStateObserver(this, 1)

    companion object

    fun updateTotal() {
        val data = infoData ?: return
        // Example: counts 2 and 1 with tariffs 3000 and 2000 give 8000, shown as 80 through
        // amount_fees.
        val total = multiplierFirst * data.tariffTypeM + multiplierSecond * data.tariffTypeB
        binding.text.text = String.format(
            resources.getString(com.weltevik.managetogether.R.string.amount_fees),
            total / 100
        )
    }

    fun startPayment(
        title: String?,
        message: String?,
    ) {
        // Cleared before the app dialog opens, so onDestroyView reports false unless something
        // sets it later.
        succeeded = false
        MapIconFactory.showAppDialog(
            requireActivity(),
            childFragmentManager,
            title = title,
            message = message,
            onCloseDialog = { success ->
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, which builds the dialog with the current style.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up only once the dialog is shown, after its content has been
        // set up.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialogShowListener = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialogShowListener.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(
                BottomSheetScrollFixCallback(
                    behavior
                )
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val drawable =
                    ResourcesCompat.getDrawable(bottomSheet.resources, R.drawable.rounded_modal_background, null)
                (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
                if (drawable != null) {
                    bottomSheet.background = drawable
                }

            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(com.weltevik.managetogether.R.layout.dialog_pay_travel, container, false)
    }

    override fun onDestroyView() {
        pulseAnimation?.cancel()
        // Reported before super tears down the view; both flags may still be false here.
        dismissCallback?.invoke(succeeded, cancelled)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)
        binding.accept.startAnimation(pulseAnimation)

        // Without arguments or "arg_data", the labels keep their layout text, the counts stay 1
        // and 0, and updateTotal is never called.
        arguments?.getParcelable<QRDataResponse>("arg_data")?.let { data ->
            infoData = Gson().fromJson(
                data.info.toString(),
                InfoDataQrResponse::class.java
            )
            binding.status.text = data.message
            binding.routeNum.text = infoData?.routeNum
            binding.vehicle.text = infoData?.vehicle
            // toInt throws if either rate field holds anything but a plain integer, such as empty
            // text.
            multiplierFirst = binding.rateTum.text.toString().toInt()
            multiplierSecond = binding.rateTumB.text.toString().toInt()
            updateTotal()
        }

        binding.button25.setOnClickListener(PayTravelClickListener(this, 0))
        binding.button50.setOnClickListener(PayTravelClickListener(this, 1))
        binding.button100.setOnClickListener(PayTravelClickListener(this, 2))
        binding.button200.setOnClickListener(PayTravelClickListener(this, 3))

        binding.edinetabosyIums.onClickAction = PayTravelClickAction(this, 0)
        binding.payButton.onClickAction = PayTravelClickAction(this, 1)

        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.liveData.observe(viewLifecycleOwner, loadingObserver)
    }
}
