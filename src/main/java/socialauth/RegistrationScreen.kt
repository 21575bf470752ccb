package socialauth

import androidx.fragment.app.Fragment
import app.screens.AppScreen

/**
 * The registration web page; the same fragment that app.calendar2.ScreenFactory builds for id 22.
 */
class RegistrationScreen : AppScreen(4) {

    override fun createFragment(): Fragment = SocialAuthFragment()

    override fun getFragmentTag(): String = "SocialAuthFragment"
}
