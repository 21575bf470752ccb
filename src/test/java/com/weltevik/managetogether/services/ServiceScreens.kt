package com.weltevik.managetogether.services

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.models.DigitalAccountFragment
import backend.BackendStub
import com.weltevik.managetogether.digital.DigitalScreens
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import org.junit.Assert.assertTrue

/** The way to the digital account's services and their dialogs. */
object ServiceScreens {

    /**
     * As a user gets there: signed in from the side menu, the stand-in gives the user a card, the digital account's
     * service [name] opens. Returns the home screen and the service's screen.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> service(backend: BackendStub, name: String): Pair<IntroContainerActivity, T> {
        val home = DigitalScreens.openService(DigitalScreens.hubWithCard(backend), name) as IntroContainerActivity
        assertTrue("$name did not open", idleUntil { home.visibleFragment !is DigitalAccountFragment })
        return home to home.visibleFragment as T
    }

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
