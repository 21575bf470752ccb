package com.weltevik.managetogether.shop

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** The steps the shop, cabinet and points tests share: signing in, drawer items, fragments and dialogs in front. */
object Screens {

    /** Signs in on the log-in screen, then starts the app from its launcher; returns the home screen. */
    fun signedInHome(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        app.getSharedPreferences("manage_together", Context.MODE_PRIVATE).edit().putBoolean("showHowTo", false).commit()
        val logIn = AppScreens.start(Intent(app, Class.forName("com.weltevik.managetogether.presentation.auth.LogInActivity")))
        view<EditText>(logIn, "et_email").setText("user@example.com")
        view<EditText>(logIn, "et_password").setText("secret")
        view<View>(logIn, "btn_log_in").performClick()
        assertTrue(idleUntil { logIn.isFinishing })
        val first = AppScreens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return (listOf(first) + AppScreens.followStarted(first))
            .last { it.javaClass.name.endsWith("IntroContainerActivity") } as FragmentActivity
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The fragment of class [name] showing its view, waiting for it. */
    fun <T : Fragment> shown(activity: FragmentActivity, name: String): T {
        var found: Fragment? = null
        assertTrue("$name not shown", idleUntil {
            found = fragments(activity.supportFragmentManager).lastOrNull { it.javaClass.name == name && it.isAdded && it.view != null }
            found != null
        })
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    /** Opens the drawer and taps its item [item], as the home screen's menu button does. */
    fun <T : Fragment> openDrawerItem(home: FragmentActivity, item: String, screen: String): T {
        view<View>(home, "action_button").performClick()
        idle(300)
        view<View>(home, item).performClick()
        return shown(home, screen)
    }

    fun click(root: View, idName: String) {
        root.findViewById<View>(root.resources.getIdentifier(idName, "id", root.context.packageName)).performClick()
        idle()
    }

    /** The view showing [text] in a dialog in front, waiting for it. */
    fun dialogText(activity: FragmentActivity, text: String): View? {
        var found: View? = null
        idleUntil {
            found = fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { d -> d.dialog?.window?.decorView?.let { findText(it, text) } }
            found != null
        }
        return found
    }
}
