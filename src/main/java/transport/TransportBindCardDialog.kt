/*
 * A bottom-sheet dialog where the user types a card number and binds it. The layout is inflated in
 * onCreateView, bound lazily through the shared binder, and wired in onViewCreated, which routes
 * text changes, both button clicks and the view-model's results to DialogActionHandler instances
 * with different codes. The slide-in animation started there is kept in a field so onDestroyView
 * can cancel it.
 */
package transport

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.ReDialogTransportBindCardBinding
import app.dialog.DialogShowListener
import app.information.FunctionObserver
import app.koin.modules.DependencyLazy
import app.shop.ViewModelInitializer
import app.garlanor.GarlaNorViewModel
import app.ui3.TextChangeWatcher
import app.ui.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import app.ui3.viewBinding
import tags.DetailsTag

class TransportBindCardDialog : BottomSheetDialogFragment() {

    private var slideAnimation: Animation? = null
    /**
     * Created with no thread-safety lock, so it must only be read from one thread; the handlers
     * reach the view-model through this property.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, DependencyLazy(this, ViewModelInitializer(12, this), 12))
    val binding: ReDialogTransportBindCardBinding by viewBinding(TransportBindCardBinder.bindFunction)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, which builds the dialog with the
        // current theme.
        setStyle(0, com.weltevik.managetogether.R.style.RjCardDialog)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(null, 5))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.re_dialog_transport_bind_card, container, false)
    }

    override fun onDestroyView() {
        // Null if onViewCreated never ran; otherwise the slide-in is stopped before the view goes
        // away.
        slideAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slideAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.up_from_bottom2)
        binding.clContent.startAnimation(slideAnimation)


        // The text is set before the watcher is added, so this empty value does not run the
        // enable check and the button keeps its layout state.
        binding.etCardNo.setText("")
        binding.etCardNo.addTextChangedListener(TextChangeWatcher(DialogActionHandler(this, 1), binding.etCardNo, {}, 1))





        binding.btnTransportBind.setOnClickAction(DialogActionHandler(this, 2))
        binding.btnTransportInfo.setOnClickAction(DialogActionHandler(this, 3))

        (viewModelLazy.value as GarlaNorViewModel).liveResult.observe(viewLifecycleOwner, FunctionObserver(11, DialogActionHandler(this, 0)))
    }
    companion object {
        private val detailsTag = DetailsTag(13)
    }
}
