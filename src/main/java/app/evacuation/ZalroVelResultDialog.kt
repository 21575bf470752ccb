/*
 * Shows an evacuation result as a modal bottom sheet. The result is read from the fragment
 * arguments in `onCreate`. `onViewCreated` then fills a text view and a field list from it,
 * animates the content, and wires both buttons to DialogButtonListener. `onViewCreated`
 * dereferences the result with `!!`, so the dialog must be created with a "result" parcelable. The
 * entry animation lives until `onDestroyView` cancels it.
 */
package app.evacuation

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ZalroVelResultSpec
import app.binding.DialogZalroVelResultBinding
import app.adapter.simple.EvacuationFieldAdapter
import app.ui.SpacingItemDecoration3
import app.ui3.createAnimation
import app.ui3.DialogHelper
import app.ui3.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import zalrovel.AddressSearchViewModel

class ZalroVelResultDialog : BottomSheetDialogFragment() {
    private val binding: DialogZalroVelResultBinding by viewBinding(ResultBinder.BINDER)
    val viewModel: AddressSearchViewModel by viewModel()

    /**
     * Set from the "result" argument and read by the button listener. It stays null if no
     * arguments were given.
     */
    var result: ZalroVelResultSpec? = null

    private var animation: Animation? = null
    /**
     * Starts empty and gets its items only in `onViewCreated`.
     */
    private val adapter = EvacuationFieldAdapter().apply {
        items = emptyList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            result = it.getParcelable("result")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before `super.onCreateDialog` so that the dialog is built with the
        // bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_AppCompatModalBottomSheetDialog)
        return super.onCreateDialog(savedInstanceState).apply { DialogHelper.applyDialogShowListener(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_vehicle_evacuation_result, container, false)
    }

    override fun onDestroyView() {
        // Cancels the running entry animation before the view it targets is torn down.
        animation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animation = createAnimation()
        binding.evacuationResultDialogContent.startAnimation(animation)

        // The fixed size and spacing decoration apply to one vertical list of result fields.
        with(binding.fieldListRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ZalroVelResultDialog.adapter
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration3(resources.getDimension(R.dimen.default_margin2).toInt()))
        }

        with(binding.evacuationResultText) {
            // Phone numbers in the result text become tappable links. The link movement method is
            // what makes those spans respond to taps.
            autoLinkMask = Linkify.PHONE_NUMBERS
            movementMethod = LinkMovementMethod.getInstance()
            text = result!!.getTransportEvacuationData.text
        }

        with(adapter) {
            items = result!!.getTransportEvacuationData.fields
            // The whole list is replaced, so a full data-set refresh is used.
            notifyDataSetChanged()
        }

        with(binding) {
            // Kind 0 dismisses, and kind 1 navigates to a text screen listing the result fields.
            evacuationResultDialogCalculate.setOnClickListener(DialogButtonListener(this@ZalroVelResultDialog, 0))
            evacuationResultDialogClose.setOnClickListener(DialogButtonListener(this@ZalroVelResultDialog, 1))
        }
    }

    companion object {}
}
