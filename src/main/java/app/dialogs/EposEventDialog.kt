/*
 * Shows an event as a bottom sheet built through create, which puts the event and a byte array
 * into the arguments. On view creation it starts a flashing animation on the content card and
 * hands the whole argument bundle to a layout listener on the background. It then fills the texts
 * from the event and wires two clicks to DialogClickListener with codes 1 and 2. The animation is
 * kept in a field so onDestroyView can cancel it.
 */
package app.dialogs

import app.epos.DialogClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EposEvent
import app.ui.PhotoLoader
import databinding.DialogEposEventBinding
import app.ui3.viewBinding

class EposEventDialog : BottomSheetDialogFragment() {
    val binding by viewBinding<DialogEposEventBinding>(EposEventBinder.BINDER)

    var listener: ((EposEventDialog) -> Unit)? = null
    private var animation: Animation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_epos_event, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored rather than local so onDestroyView can cancel the same instance.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.flashing)
        binding.contentContainer.startAnimation(animation)

        // With no arguments the layout listener is not added and the texts keep their layout
        // values.
        arguments?.let { args ->
            val background = binding.background
            background.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(background, args, this))

            val models = args.getParcelable<EposEvent>("arg_data")
            models?.let { data ->
                binding.run {
                    // The number view shows the service name and the label shows the category. A
                    // null additional leaves label and address empty.
                    number.text = data.service_name
                    label.text = data.additional?.category
                    tvEventDate.text = data.created_at
                    streetAddress.text = data.additional?.address
                }
            }
        }

        PhotoLoader.setOnClickAction(binding.badgeIcon, DialogClickListener(this, 1))
        PhotoLoader.setOnClickAction(binding.categoryText, DialogClickListener(this, 2))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must come before super.onCreateDialog, which reads the theme set here when it builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog_CalvaDor)
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(13))
        }
    }


    override fun onDestroyView() {
        animation?.cancel()

        super.onDestroyView()
    }

    companion object {
        /** The dialog for [event], drawn over [byteArray], a capture of the screen it opens from. */
        fun create(byteArray: ByteArray?, event: EposEvent) = EposEventDialog().apply {
            // onViewCreated reads the event back under "arg_data"; the byte array travels only
            // inside the bundle given to SheetLayoutListener.
            arguments = Bundle().apply {
                putByteArray("arg_byte_array", byteArray)
                putParcelable("arg_data", event)
            }
        }
    }
}
