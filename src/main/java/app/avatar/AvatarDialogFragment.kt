/*
 * Bottom sheet that lists ReportCoAuthors passed in arguments and reports the picked avatar id
 * through onSelected. onViewCreated plays the enter animation, reads the list and a boolean flag,
 * and builds a single-delegate adapter whose FilterSelectHandler gets a kind-0 AvatarDialogAction,
 * so a pick reaches onSelected and closes the sheet. The default button gets a kind-1 action. The
 * animation is kept in a field so onDestroyView can cancel it.
 */
package app.avatar

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.item.CoAuthorMatcher
import app.adapter.item.FilterSelectHandler
import app.adapter.item.InflaterFactory
import app.binding.DialogAvatarListBinding
import app.dialog.DialogShowListener
import app.binding.ItemAvatarBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ItemAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as AdapterDelegate
import app.koin.modules.ArityLambda
import app.rx.tasks.MessageActions
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ReportCoAuthors

class AvatarDialogFragment : BottomSheetDialogFragment() {
    private val binding: DialogAvatarListBinding by DialogHelper2.viewBinding(this, DialogAvatarListBinder.BINDER)
    private var enterAnimation: Animation? = null
    /**
     * Set by the caller before a pick; if it is null, a pick only dismisses the sheet.
     */
    var onSelected: MessageActions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_avatar_list, container, false)

    override fun onDestroyView() {
        enterAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_dialog_enter)
        binding.cAvatars.startAnimation(enterAnimation)

        // Without arguments no adapter is attached, yet the default button is still wired below.
        arguments?.let { args ->
            val items = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("arg_data", ReportCoAuthors::class.java)
            } else {
                args.getParcelableArrayList<ReportCoAuthors>("arg_data")
            }
            // A missing key reads as false, the Bundle default.
            val flag = args.getBoolean("arg_quality")
            // items may be null here if arg_data is absent; it is passed as is to both the handler
            // and setItems.
            val holder = ItemAdapter(
                AdapterDelegate<ReportCoAuthors, Any?, ItemAvatarBinding>({ i, p -> ArityLambda(14)(i, p) as ItemAvatarBinding }, CoAuthorMatcher(3, 1), block = FilterSelectHandler(items as ArrayList<ReportCoAuthors?>?, flag, AvatarDialogAction(this, 0)), layoutInflater = InflaterFactory.first)
            )
            val list = binding.rvAvatars
            list.setLayoutManager(LinearLayoutManager(list.context))
            list.setAdapter(holder)
            holder.setItems(items)
        }
        // The default button only closes the dialog.
        PhotoLoader.setOnClickAction(binding.btnDefault, AvatarDialogAction(this, 1))
    }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Style is set before super.onCreateDialog so the created dialog uses this theme.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_ManageRemote_BottomSheetDialog)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(DialogShowListener(null, 2))
        }
    }
}
