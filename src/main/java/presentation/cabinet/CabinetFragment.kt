/*
 * Shows the cabinet screen. It binds three header image views, starts a profile load on the
 * AchievementsViewModel, and may immediately open settings or show loyalty. Which of these happens
 * depends on the companion screen value, which is shared static state read in onViewCreated, so it
 * has to be set before the view is created.
 */
package presentation.cabinet

import android.os.Bundle
import android.view.View
import achievements.AchievementsViewModel
import achievements.ProfileLoadAction
import app.cabinet.CabinetSettingsFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ScreensApp
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.PhotoLoader

class CabinetFragment : BaseFragment<ConfigHolder>() {
    companion object {
        /**
         * Belongs to the class, not to any instance. The default CABINET matches neither branch in
         * onViewCreated.
         */
        var screen = ScreensApp.CABINET
    }

    override fun getLayoutId() = R.layout.fragment_cabinet

    val viewModel: AchievementsViewModel by viewModel()

    private val binding by DialogHelper2.viewBinding(this, CabinetBindingFunction.bindFunction)

    /**
     * Applied in onStart instead of once, so the light icons and WP_Back colour are set again
     * every time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.WP_Back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view, such as after a configuration change,
        // starts another profile load with argument 0.
        viewModel.launchAction(viewModel.actionState, ProfileLoadAction(viewModel, 0))

        // screen is not reset here, so the same branch runs again each time the view is recreated.
        // For example, CABINET_SETTINGS opens a second settings sheet.
        when (screen) {
            ScreensApp.CABINET_SETTINGS -> {
                CabinetSettingsFragment().show(childFragmentManager, "cabinetSettings")
            }

            ScreensApp.CABINET_LOYALTY -> {
                viewModel.loyaltyVisible.setValue(true)
            }

            else -> {}
        }

        // Index 0 opens the drawer from ivSearch, 1 opens the exit dialog from ivLastName, and 2
        // opens the settings sheet from ivShare.
        PhotoLoader.setOnClickAction(
            binding.ivSearch,
            CabinetClickAction(this@CabinetFragment, 0)
        )
        PhotoLoader.setOnClickAction(
            binding.ivLastName,
            CabinetClickAction(this@CabinetFragment, 1)
        )
        PhotoLoader.setOnClickAction(
            binding.ivShare,
            CabinetClickAction(this@CabinetFragment, 2)
        )
    }
}
