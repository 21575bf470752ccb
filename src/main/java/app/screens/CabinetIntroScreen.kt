/*
 * Builds either the cabinet fragment or the home fragment for a ScreensApp value, choosing by the
 * screen field.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import presentation.cabinet.CabinetFragment
import com.weltevik.managetogether.core.models.ScreensApp
import app.home.HomeFragment
import app.screens.AppScreen

class CabinetIntroScreen(
    @JvmField val intro: ScreensApp,
    @JvmField val screen: Int
) : AppScreen(4) {
    override fun createFragment(): Fragment = when (screen) {
        0 -> {
            // Screen 0 hands the value over through a static field on CabinetFragment, set before
            // the instance is created; any other screen puts it in HomeFragment's arguments
            // instead.
            CabinetFragment.screen = intro
            CabinetFragment()
        }
        else -> HomeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("screenMenu", intro)
            }
        }
    }

    override fun getFragmentTag(): String = when (screen) {
        0 -> "CabinetFragment"
        else -> "IntroMainFragment"
    }

}
