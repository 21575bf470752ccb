/*
 * Tests the log-in screen under Robolectric against the backend that BackendRule provides. signIn
 * starts LogInActivity, fills e-mail and password and clicks log in, and each test then waits with
 * idleUntil for the outcome. The success test checks the session in the "manage_together"
 * preferences against the backend's user and token, then the push registration and that the
 * activity finishes with RESULT_OK. The failure test checks that nothing is stored, the password
 * is cleared and the screen stays open.
 */
package com.weltevik.managetogether.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule

/** Signing in on the log-in screen against the backend stand-in stores the session. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The activity is resolved by name through Class.forName, so renaming or moving LogInActivity
     * fails only when a test runs, not at compile time.
     */
    private val logIn = "com.weltevik.managetogether.presentation.auth.LogInActivity"
    @get:Rule val app = BackendRule()
    /**
     * A getter, so it reads app.backend on each access instead of once when the test object is
     * built.
     */
    private val backend get() = app.backend

    private fun signIn(email: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which the push registration sends (Robolectric has none by default).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = AppScreens.start(Intent(app, Class.forName(logIn)))
        view<EditText>(activity, "et_email").setText(email)
        view<EditText>(activity, "et_password").setText(password)
        view<View>(activity, "btn_log_in").performClick()
        return activity
    }

    @Test
    fun signingInStoresTheSessionAndRegistersTheDevice() {
        val activity = signIn("user@example.com", "secret")
        val prefs = activity.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
        // The session is written after the click has returned, so this waits until userLogin turns
        // true; token and userId are read only after that.
        assertTrue("no session stored", idleUntil { prefs.getBoolean("userLogin", false) })

        val user = backend.user("user@example.com")
        assertEquals(user, backend.userForToken(prefs.getString("token", null)))
        assertEquals(user.id, prefs.getInt("userId", -1))
        // After the sign-in the device is registered for pushes under the user, then the screen closes with OK.
        assertTrue("device not registered", idleUntil { backend.pushDevices().any { it.userId() == user.id } })
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongPasswordStoresNoSessionAndClearsThePassword() {
        val activity = signIn("user@example.com", "wrong")
        val password = view<EditText>(activity, "et_password")
        // The password field emptying shows that the failed response has been handled, so the
        // preference checks below don't run too early.
        assertTrue(idleUntil { password.text.isEmpty() })
        val prefs = activity.getSharedPreferences("manage_together", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("userLogin", false))
        assertEquals("", prefs.getString("token", "") ?: "")
        assertFalse(activity.isFinishing)
    }
}
