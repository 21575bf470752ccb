/*
 * Makes a span of dialog text clickable, with kind choosing both the behaviour and the look. Kind
 * 0 treats the fragment as an AppDialogFragment and navigates to an information screen. Any other
 * kind treats it as a CabinetInfoFragment and opens CabinetSettingsFragment in its child fragment
 * manager. The fragment getters cast on every access, so a fragment of the other type throws
 * ClassCastException the first time it is used.
 */
package app.dialog2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import app.screens.InformationScreen
import app.cabinet.CabinetSettingsFragment

class ClickSpan(
    val fragment: Fragment,
    val kind: Int,
) : ClickableSpan() {
    private val fragment2: AppDialogFragment
        get() = (fragment as AppDialogFragment)

    private val fragment3: CabinetInfoFragment
        get() = (fragment as CabinetInfoFragment)

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val fragment2 = fragment2
                val viewModel = fragment2.viewModel
                val title = fragment2.getString(2131952034)
                // If the view model holds information, the screen is built from it and its own
                // title. Otherwise a screen keyed "processing_messages" opens with the
                // string-resource title loaded above, which is fetched even when unused.
                if (viewModel.information != null) {
                    viewModel.router().navigateTo(
                        InformationScreen(
                            title = viewModel.information!!.title,
                            info = viewModel.information,
                        )
                    )
                } else {
                    viewModel.router().navigateTo(
                        InformationScreen(
                            "processing_messages",
                            title,
                        )
                    )
                }
            }
            else -> {
                val fragment3 = fragment3
                val viewModel = fragment3.viewModel
                val childFragmentManager = fragment3.getChildFragmentManager()
                CabinetSettingsFragment().show(childFragmentManager, "cabinetSettings")
            }
        }
    }

    /**
     * Only kind 1 replaces the default styling with a resource colour and skips super. Other kinds
     * keep ClickableSpan's default link colour and underline.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        when (kind) {
            1 -> {
                val fragment3 = fragment3
                textPaint.color = ContextCompat.getColor(fragment3.requireContext(), 2131099699)
            }
            else -> {
                super.updateDrawState(textPaint)
            }
        }
    }
}
