/*
 * Robolectric tests of signing in and out from the side menu, a wrong password, the password-reset
 * dialog, and the web sign-in and registration pages, each run against the backend that
 * BackendRule provides. The tests drive screens through AppScreens. They then check the app's
 * state, read from the manage_together shared preferences, and the backend's records of users,
 * tokens and push devices. Because these effects arrive asynchronously, checks poll with idleUntil
 * instead of asserting once. For the web pages, submit posts the form directly and loaded replays
 * the page-load callbacks that the WebView's client would receive.
 */
package com.weltevik.managetogether.auth

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.click
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idleUntil
import com.weltevik.managetogether.home.AppScreens.type
import com.weltevik.managetogether.home.AppScreens.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** Signing in and out from the side menu, the wrong password, the reset, and the web sign-in pages. */
@RunWith(RobolectricTestRunner::class)
class SignInOutTest {
    /**
     * BackendRule supplies a running backend for each test; the backend property reads it through
     * a getter on every use.
     */
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    /**
     * The tests read the userLogin flag and the token from this preferences file.
     */
    private fun prefs(activity: Activity) = activity.getSharedPreferences("manage_together", Context.MODE_PRIVATE)

    private fun openDrawer(home: Activity) {
        click(home, "action_button")
        // Runs 500 ms of frames so the drawer finishes opening before its views are checked or
        // clicked.
        AppScreens.frames(500)
    }

    /** What the web view would send for the page's form: a post to the stand-in, under the page's path. */
    private fun submit(pageUrl: String, form: String): String {
        // Only the page URL's path is kept and appended to the backend's URL, so the post reaches
        // the local server whatever host the page named. For example, a page whose path is
        // /auth/login posts to backend.url() followed by /auth/login; any query is dropped.
        val connection = URL(backend.url() + URI(pageUrl).path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        // Reading inputStream throws for an error status, so a failed post fails the test;
        // otherwise the response body comes back as text.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** A page load as the web view tells its client. */
    private fun loaded(web: WebView, page: String) {
        // Calls the registered client directly, start and then finish, in the order a real load
        // reports them.
        shadowOf(web).webViewClient.onPageStarted(web, page, null)
        shadowOf(web).webViewClient.onPageFinished(web, page)
    }

    @Test
    fun signingInShowsTheProfileInTheMenuAndSigningOutClearsIt() {
        val home = AppScreens.signIn(AppScreens.launchHome())
        val user = backend.user(AppScreens.USER)
        // The sign-in counts as complete only once the backend holds a push device for this user.
        assertTrue(idleUntil { backend.pushDevices().any { it.userId() == user.id } })
        openDrawer(home)
        assertTrue("no profile block", view<View>(home, "logged_in_block").isShown)
        assertNotNull(findText(home, user.fio()))
        assertNotNull(findText(home, user.balance.toString()))

        click(home, "menu_item_10")
        click(home, "btn_top")
        // The flag defaults to true here, so a missing key also counts as still signed in.
        assertTrue("still signed in", idleUntil { !prefs(home).getBoolean("userLogin", true) })
        // Sign-out must leave the token as an empty string; a removed key would read as null and
        // fail this check.
        assertEquals("", prefs(home).getString("token", null))
        assertTrue("device still registered", idleUntil { backend.pushDevices().none { it.userId() == user.id } })
        openDrawer(home)
        assertTrue(view<View>(home, "logged_out_block").isShown)
        assertFalse(view<View>(home, "logged_in_block").isShown)
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val logIn = AppScreens.openDrawerItem(AppScreens.launchHome(), "menu_item_8")
        type(logIn, "et_email", AppScreens.USER)
        type(logIn, "et_password", "wrong")
        click(logIn, "btn_log_in")
        assertTrue(idleUntil { findText(logIn, "Неверный логин или пароль") != null })
        // The default is false, so the check passes when the flag is either absent or false.
        assertFalse(prefs(logIn).getBoolean("userLogin", false))
    }

    @Test
    fun anItemThatNeedsAnAccountOpensOnceSignedIn() {
        val home = AppScreens.launchHome() as FragmentActivity
        val logIn = AppScreens.openDrawerItem(home, "menu_item_12")
        assertEquals("LogInActivity", logIn.javaClass.simpleName)
        type(logIn, "et_email", AppScreens.USER)
        type(logIn, "et_password", AppScreens.PASSWORD)
        click(logIn, "btn_log_in")
        // The result of idleUntil is not asserted here; the next line checks that home is in
        // front.
        idleUntil { logIn.isFinishing }
        assertEquals(home, AppScreens.front())
        assertTrue(idleUntil { home.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.simpleName == "ShopFragment" } })
    }

    @Test
    fun theResetLinkGoesToAKnownAddressOnly() {
        val logIn = AppScreens.openDrawerItem(AppScreens.launchHome(), "menu_item_8")
        // Runs an unknown address and then the test user, each with its expected message; back
        // closes the reset screen before the next round.
        for ((email, answer) in listOf("nobody@example.com" to "Не удалось восстановить пароль", AppScreens.USER to "Проверьте почту")) {
            click(logIn, "tv_forgot_password")
            type(logIn, "et_title", email)
            click(logIn, "btn_top")
            assertTrue(answer, idleUntil { findText(logIn, answer) != null })
            AppScreens.back(logIn)
        }
    }

    @Test
    fun theSocialPageSignsIn() {
        val logIn = AppScreens.openDrawerItem(AppScreens.launchHome(), "menu_item_8")
        click(logIn, "btn_vk")
        val web = view<WebView>(logIn, "web_view")
        val page = shadowOf(web).lastLoadedUrl
        // A web view loads nothing here: the user's sign-in on the stand-in's page is its form's post, whose answer
        // the web view shows as text in a <pre>, which the page's client reads.
        val answer = submit(page, "login=user%40example.com&password=secret")
        loaded(web, page)
        loaded(web, page)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("true")
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(answer)

        assertTrue(idleUntil { logIn.isFinishing })
        // The token the app saved must lead, on the backend, to the signed-in user's record.
        assertEquals(backend.user(AppScreens.USER), backend.userForToken(prefs(logIn).getString("token", null)))
        assertTrue(prefs(logIn).getBoolean("userLogin", false))
    }

    @Test
    fun theRegistrationPageMakesAnAccount() {
        val logIn = AppScreens.openDrawerItem(AppScreens.launchHome(), "menu_item_8")
        click(logIn, "tv_registration")
        val web = view<WebView>(logIn, "web_view")
        val page = shadowOf(web).lastLoadedUrl
        // This post creates the account on the backend; unlike on the sign-in page, its response
        // is not used.
        submit(page, "email=new%40example.com&password=pass&first_name=Ivan&last_name=Ivanov")
        loaded(web, page)
        // The page's register script (from the stand-in's JSCommands) finds the account made.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("true")

        assertTrue(idleUntil { findText(logIn, "Регистрация завершена") != null })
        // user looks the account up by e-mail, so a non-null result shows that the post created
        // it.
        assertNotNull(backend.user("new@example.com"))
    }
}
