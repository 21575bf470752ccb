package com.weltevik.managetogether.services

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.home.HomeFragment
import app.screens.AppScreen
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import org.junit.Assert.assertTrue

/** The way to the digital account's services: signed in, the home screen, a service's screen and its dialogs. */
object ServiceScreens {

    /** The launcher's home screen, the stand-in's user signed in from the side menu. */
    fun signedInHome(): IntroContainerActivity = AppScreens.signIn(AppScreens.launchHome()) as IntroContainerActivity

    /** Opens [screen] through the home's router, as the digital account's service tiles do; returns its fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(home: IntroContainerActivity, screen: AppScreen): T {
        home.viewModel.router.navigateTo(screen)
        assertTrue("the screen did not open", idleUntil { home.visibleFragment !is HomeFragment })
        return home.visibleFragment as T
    }

    /** A service of the digital account, as the personal card lists it. */
    fun system(latName: String, name: String) =
        DigitalExternalSystems(1, name, 1, true, false, "", "service", "", latName, name, true, false)

    /** The dialog [owner] shows under [tag], once it is on screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : DialogFragment> dialog(owner: Fragment, tag: String): T {
        var found: DialogFragment? = null
        assertTrue("no dialog $tag among ${owner.childFragmentManager.fragments}", idleUntil(15000) {
            found = owner.childFragmentManager.findFragmentByTag(tag) as DialogFragment?
            found?.dialog?.isShowing == true
        })
        return found as T
    }

    /** The view [idName] of a dialog fragment's content. */
    fun <T : View> dialogView(dialog: DialogFragment, idName: String): T {
        val id = dialog.resources.getIdentifier(idName, "id", dialog.requireContext().packageName)
        return dialog.requireView().findViewById(id) ?: throw AssertionError("no view #$idName in ${dialog.javaClass.simpleName}")
    }
}
