/*
 * Full-screen bottom sheet that shows the points how-to and history pages in a tabbed pager.
 * onCreateDialog applies the style and the helper's show listener. onCreateView inflates the
 * layout that the binding delegate binds. onViewCreated fades the content in, builds the pager,
 * opens the page named in the arguments and starts observing the view model. The fade animation is
 * kept in a field so onDestroyView can cancel it.
 */
package app.points

import app.bootstrap.AppHelper
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.ui3.DialogHelper
import app.ui3.viewBinding
import app.company.ViewStateObserver
import app.ui.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointsSheetFragment : BottomSheetDialogFragment() {
    private var defaultScreen: Int = 0
    private val statusObserver = ViewStateObserver(this, 24)
    private val viewModelLazy: PointsViewModel by viewModel()
    val binding by viewBinding(PointsBindingFunction.instance)
    private var fadeAnimation: Animation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the dialog is
        // created without it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogHelper.applyDialogShowListener(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_points, container, false)
    }

    /**
     * Cancels a fade that is still running when the view is torn down.
     */
    override fun onDestroyView() {
        fadeAnimation?.let {
            it.cancel()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade)
        fadeAnimation?.let {
            binding.contentLayout.startAnimation(it)
        }
        arguments?.let {
            // If the arguments or the key are missing, page 0 opens; any stored value is used as
            // the pager index as it is.
            defaultScreen = it.getInt(KEY_DEFAULT_SCREEN, 0)
        }
        val context = requireContext()
        with(binding.viewPager) {
            // Type 0 selects the how-to and history pages; childFragmentManager makes this sheet
            // the owner of the page fragments.
            adapter = PointsPagerAdapter(context, childFragmentManager, 0)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Set after the tabs are linked to the pager, so the selected tab matches the opened page.
        binding.viewPager.currentItem = defaultScreen

        binding.btnClose.setOnClickAction {
            dismiss()
        }

        // Observed for the view lifecycle, so delivery stops when the view is destroyed.
        viewModelLazy.stateLiveData.observe(viewLifecycleOwner, statusObserver)
    }

    companion object {
        private const val KEY_DEFAULT_SCREEN = "arg_default_screen"

        /** Where the sheet is made, opened on a given page (createDefaultScreenFragment). */
        val companionFactory: AppHelper.Companion get() = AppHelper
    }
}
