/*
 * Drives the problem wizard as a signed-in user and checks both the screens and the reports and
 * drafts stored by ProblemRoutes.state(). Every test starts from form(), which ends on the filled
 * message screen; sizeField and pickPhoto then act on that screen. The send, draft and delete
 * buttons are looked up on AppScreens.front(), since each step may leave a different activity in
 * front. Drafts and reports are then followed into My reports, opened from the drawer item
 * menu_item_13.
 */
package com.weltevik.managetogether.problem

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.ProblemRoutes
import com.weltevik.managetogether.home.AppScreens
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** A problem reported through the wizard, and my reports and drafts it joins. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest {
    @get:Rule val app = BackendRule()

    /** Signed in, through the wizard from the drawer: category "Дороги", its first theme (a pit, with a required size), a point on the map, the text. */
    private fun form(): Activity {
        var a = AppScreens.signIn(AppScreens.launchHome())
        a = AppScreens.openDrawerItem(a, "menu_item_5")
        a = AppScreens.item(a, "category_recycler_view", 0)
        a = AppScreens.item(a, "themesRecycler", 0)
        a = AppScreens.click(a, "nextButton")
        // The map tap chooses the place; the three seconds of idling let the next screen come up
        // before its continue button is looked for.
        AppScreens.view<MapView>(a, "map").map.tap(Point(58.0091, 56.2271))
        AppScreens.idle(3000)
        a = AppScreens.click(AppScreens.front(), "continue_button")
        return AppScreens.type(a, "et_message", "Большая яма у остановки")
    }

    /**
     * Takes the first row of the extra fields list as the size field; with no row laid out, or a
     * row that is not an EditText, the cast throws.
     */
    private fun sizeField(a: Activity) =
        AppScreens.view<RecyclerView>(a, "extra_fields_recycler_view").getChildAt(0) as EditText

    /** A photo chosen from the system's gallery for the form [form]. */
    private fun pickPhoto(form: Activity) {
        // The gallery permission is granted beforehand, so any check the form makes finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val picker = AppScreens.clickText(AppScreens.click(form, "button"), "Выбрать из галереи")
        // The picker's result carries only the file's Uri; a few bytes keep the file from being
        // empty.
        val photo = File.createTempFile("pit", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The gallery request is taken to be the last intent sent outside the app, and it is
        // answered with RESULT_OK and the file's Uri as data.
        shadowOf(picker).receiveResult(AppScreens.outside.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppScreens.idle(1000)
    }

    @Test
    fun aReportSentWithAPhotoShowsInMyReports() {
        var a = form()
        // The size typed here reaches the server under the key hole_size.
        sizeField(a).setText("40")
        pickPhoto(a)
        a = AppScreens.click(AppScreens.front(), "btn_primary")
        AppScreens.idle(2000)
        // The first report in the server's list is taken to be the one just sent.
        val sent = ProblemRoutes.state().reports().first()
        assertEquals("Большая яма у остановки", sent.text())
        assertEquals("40", sent.fields["hole_size"])
        assertEquals(1, sent.photos.size)
        a = AppScreens.click(AppScreens.front(), "btn_left")
        a = AppScreens.openDrawerItem(a, "menu_item_13")
        AppScreens.idle(2000)
        assertNotNull(AppScreens.findText(AppScreens.front(), "Большая яма у остановки"))
        a = AppScreens.clickText(AppScreens.front(), "Большая яма у остановки")
        AppScreens.idle(2000)
        assertTrue(sent.number !in 1001..1007)
        // The detail's title carries the server's number for this report: a report numbered 1008
        // shows as «Сообщение № 1008».
        assertNotNull(AppScreens.findText(AppScreens.front(), "Сообщение № ${sent.number}"))
        assertNotNull(AppScreens.findText(AppScreens.front(), "Большая яма у остановки"))
        val photos = AppScreens.view<RecyclerView>(AppScreens.front(), "recycler_photo")
        // Each photo row is a group whose first child is the ImageView; a drawable there means the
        // photo was loaded into it.
        assertNotNull(((photos.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable)
    }

    /** My reports refreshed without a connection end their loading: the progress goes off. */
    @Test
    fun myReportsRefreshedOfflineEndTheirLoading() {
        val mine = AppScreens.openDrawerItem(AppScreens.signIn(AppScreens.launchHome()), "menu_item_13")
        AppScreens.idle(2000)
        // The connection is cut only after the list has loaded once online.
        shadowOf(mine.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The pull's end: the list's refresh listener runs, as the refresh circle's animation ends on a device.
        val swipe = AppScreens.view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(AppScreens.front(), "swipeRefresh")
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppScreens.idle()
        // GONE, not merely hidden: the loading must end even with no connection.
        assertEquals(android.view.View.GONE, AppScreens.view<android.view.View>(AppScreens.front(), "progressBar").visibility)
    }

    @Test
    fun aRequiredFieldLeftEmptyStopsTheSendWithItsMessage() {
        // The size field is left empty, so the send is refused on the same screen.
        val a = AppScreens.click(form(), "btn_primary")
        AppScreens.idle(1000)
        assertNotNull(AppScreens.findText(a, "Заполните поле «Размер ямы, см»"))
        assertTrue(ProblemRoutes.state().reports().none { it.text() == "Большая яма у остановки" })
    }

    @Test
    fun aSavedDraftShowsInDraftsAndIsGoneOnceDeleted() {
        // btn_secondary saves the form as a draft instead of sending it.
        var a = AppScreens.click(form(), "btn_secondary")
        AppScreens.idle(2000)
        assertEquals("Большая яма у остановки", ProblemRoutes.state().drafts().first().text())
        a = AppScreens.click(AppScreens.front(), "btn_left")
        a = AppScreens.openDrawerItem(a, "menu_item_13")
        // Four clicks on next_button move My reports on to the list where the drafts show.
        repeat(4) { a = AppScreens.click(a, "next_button") }
        AppScreens.idle(2000)
        assertNotNull(AppScreens.findText(AppScreens.front(), "Большая яма у остановки"))
        // title_img followed by btn_right deletes the draft, as both checks below require.
        a = AppScreens.click(AppScreens.click(AppScreens.front(), "title_img"), "btn_right")
        AppScreens.idle(2000)
        assertTrue(ProblemRoutes.state().drafts().none { it.text() == "Большая яма у остановки" })
        assertNull(AppScreens.findText(AppScreens.front(), "Большая яма у остановки"))
    }

    @Test
    fun anOpenedDraftComesBackFilledAndIsSent() {
        var a = form()
        pickPhoto(a)
        a = AppScreens.click(AppScreens.front(), "btn_secondary")
        AppScreens.idle(2000)
        a = AppScreens.click(AppScreens.front(), "btn_left")
        a = AppScreens.openDrawerItem(a, "menu_item_13")
        repeat(4) { a = AppScreens.click(a, "next_button") }
        AppScreens.idle(2000)
        a = AppScreens.clickText(AppScreens.front(), "Большая яма у остановки")
        AppScreens.idle(2000)
        a = AppScreens.click(AppScreens.front(), "continue_button")
        AppScreens.idle(2000)
        assertEquals("Большая яма у остановки", AppScreens.view<EditText>(a, "et_message").text.toString())
        assertNotNull(AppScreens.findText(a, "Дороги - Яма на дороге"))
        // The photo picked before saving came back with the draft, and the form offers room for 4
        // more.
        assertNotNull(AppScreens.findText(a, "Можно добавить ещё 4"))
        // The size was never filled; without it the send would stop at the required-field message,
        // as in the test above.
        sizeField(a).setText("40")
        AppScreens.click(a, "btn_primary")
        AppScreens.idle(2000)
        val sent = ProblemRoutes.state().reports().first { it.text() == "Большая яма у остановки" }
        assertEquals("40", sent.fields["hole_size"])
        assertEquals(1, sent.photos.size)
        // Sending a draft removes it from the server's drafts.
        assertTrue(ProblemRoutes.state().drafts().none { it.text() == "Большая яма у остановки" })
        AppScreens.click(AppScreens.front(), "btn_left")
        AppScreens.idle(2000)
        // Once left, the front screen no longer lists the sent draft.
        assertNull(AppScreens.findText(AppScreens.front(), "Большая яма у остановки"))
    }
}
