package com.weltevik.managetogether.map

import android.widget.CheckBox
import com.google.gson.JsonParser
import com.weltevik.managetogether.home.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule
import backend.BackendStub

/** A report's screen, opened from its placemark on the map, and the signed-in user's reactions to it. */
@RunWith(RobolectricTestRunner::class)
class ReportDetailsTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    /** The report [number] as the stand-in holds it now, for the signed-in user. */
    private fun report(number: Int = 1003) = JsonParser.parseString(URL(backend.url() + "/lapi/messages/reports/$number").readText())
        .asJsonObject.getAsJsonObject("data").getAsJsonObject("comment")

    @Test
    fun aLikeOnTheReportReachesTheStandInAndShows() {
        val map = openReport(1003)
        // The first row is the report itself.
        AppScreens.click(map, "iv_like")
        assertEquals(1, report().get("cnt_likes").asInt)
        val like = AppScreens.view<CheckBox>(map, "iv_like")
        assertTrue(like.isChecked)
        assertEquals("1", like.text.toString())
    }

    /** Following the report: the stand-in counts the follower and the box stays checked. */
    @Test
    fun aFollowReachesTheStandInAndShows() {
        val map = openReport(1003)
        AppScreens.click(map, "statusCheckbox")
        assertEquals(1, report().get("count_tracked").asInt)
        assertTrue(AppScreens.view<CheckBox>(map, "statusCheckbox").isChecked)
    }

    /** Rating the answer: the stars and the chosen mark reach the stand-in. */
    @Test
    fun aRatingOfTheAnswerReachesTheStandIn() {
        val map = openReport(1005)
        AppScreens.click(map, "minusButton")
        val stars = AppScreens.dialogs().last().window!!.decorView.let { findRatingBar(it) }!!
        stars.rating = 5f
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)
        AppScreens.idle(1500)
        AppScreens.clickText(map, "Проблема решена")
        AppScreens.clickText(map, "OK")
        val answer = report(1005).getAsJsonArray("attached")[0].asJsonObject
        assertEquals(5, answer.get("quality_rate").asInt)
        assertEquals(1, answer.getAsJsonArray("quality_ids")[0].asInt)
    }

    /** A rated answer with co-authors: the quality row shows their avatars. */
    @Test
    fun theCoAuthorsOfARatedAnswerShow() {
        val token = backend.issueToken(backend.user("user@example.com"))
        (URL(backend.url() + "/lapi/messages/reports/set_answer_quality?api_token=$token").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"answer_cab_id":2005,"rating":5}""".toByteArray()) }
            responseCode
        }
        // The stand-in's answer for the report's placemark, its quality answer given two co-authors.
        val page = JsonParser.parseString(URL(backend.url() + "/lapi/region/problem/get?selected_id=1005&api_token=$token").readText()).asJsonObject
        page.getAsJsonObject("data").getAsJsonObject("active").getAsJsonArray("comments")[0].asJsonObject.getAsJsonArray("attached")
            .map { it.asJsonObject }.first { it.get("type").asString == "QUALITY" }
            .add("quality_co_authors", JsonParser.parseString("""[{"comment_id":1,"user_fio":"Иванов Иван"},{"comment_id":2,"user_fio":"Сидорова Мария"}]"""))
        val map = AppScreens.clickText(AppScreens.signIn(AppScreens.launchHome()), "Сообщения на карте")
        backend.route("GET", "/lapi/region/problem/get", false) { page }
        placemarks(map, "mapView").getValue("[1005]").tap()
        AppScreens.idle(3000)
        val rows = AppScreens.view<androidx.recyclerview.widget.RecyclerView>(map, "commentsList")
        assertTrue((0 until rows.childCount).any {
            rows.getChildAt(it).findViewById<androidx.recyclerview.widget.RecyclerView>(com.weltevik.managetogether.R.id.rv_co_authors).let { list -> list.isShown && list.adapter?.itemCount == 2 && list.childCount > 0 }
        })
    }

    /** Approving the answer: the stand-in records the mark, the screen says so and offers no second vote. */
    @Test
    fun anApprovalOfTheAnswerReachesTheStandInAndShows() {
        val map = openReport(1005)
        AppScreens.click(map, "btn_vote_up")
        assertNotNull(AppScreens.findText(map, "Ответ подтверждён"))
        assertNull(report(1005).getAsJsonArray("attached")[0].asJsonObject.get("comment_actions")?.takeUnless { it.isJsonNull })
    }

    /** Disproving the answer with a reason: the sheet opens with no error over it, the stand-in reopens the report. */
    @Test
    fun aDisproveOfTheAnswerReopensTheReport() {
        val map = openReport(1005)
        AppScreens.clickText(map, "Не согласен")
        AppScreens.idle(3000)
        assertNull(AppScreens.findText(map, "Ошибка"))
        AppScreens.type(map, "disprove_text", "Дерево так и не убрали")
        AppScreens.click(map, "submit_button")
        assertNotNull(AppScreens.findText(map, "Ответ оспорен"))
        assertEquals("Готовится ответ", report(1005).get("status_text").asString)
        // Its button closes the message and the sheet, and the report shows its new state.
        AppScreens.clickText(map, "OK")
        assertTrue(AppScreens.idleUntil { AppScreens.findText(map, "Готовится ответ") != null })
        assertTrue("a dialog stays", org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** The disprove sheet's fields fail to load: no progress is left over the sheet. */
    @Test
    fun aFailedLoadOfTheDisproveSheetLeavesNoProgress() {
        val map = openReport(1005)
        backend.route("POST", "/lapi/form", false) { BackendStub.error(500, "server_error", "down") }
        AppScreens.clickText(map, "Не согласен")
        AppScreens.idle(3000)
        assertTrue("a progress stays", AppScreens.dialogs().none { showsProgress(it.window!!.decorView) })
    }

    /** The sheet opens with no progress left over it; while the disprove is sent, the progress shows. */
    @Test
    fun theDisproveBeingSentShowsItsProgress() {
        val map = openReport(1005)
        AppScreens.clickText(map, "Не согласен")
        AppScreens.idle(3000)
        assertTrue("a progress stays", AppScreens.dialogs().none { showsProgress(it.window!!.decorView) })
        AppScreens.type(map, "disprove_text", "Дерево так и не убрали")
        AppScreens.view<android.view.View>(map, "submit_button").performClick()
        assertTrue("no progress", AppScreens.dialogs().any { showsProgress(it.window!!.decorView) })
        assertTrue(AppScreens.idleUntil { AppScreens.findText(map, "Ответ оспорен") != null })
    }

    /** The report opened from its own placemark is left by its back arrow and by back: the map shows, and opens it again. */
    @Test
    fun backFromTheReportReturnsToTheMap() {
        val map = openReport(1005)
        AppScreens.click(map, "backButton")
        AppScreens.idle(3000)
        assertEquals(listOf("MessagesMapFragment"), shownScreens(map))
        assertEquals(5, placemarks(map, "mapView").size)
        placemarks(map, "mapView").getValue("[1005]").tap()
        AppScreens.idle(3000)
        assertTrue(shownScreens(map).toString(), "MessageDetailsFragment" in shownScreens(map))
        AppScreens.back(map)
        AppScreens.idle(3000)
        assertEquals(listOf("MessagesMapFragment"), shownScreens(map))
    }

    private fun openReport(number: Int): android.app.Activity {
        val map = AppScreens.clickText(AppScreens.signIn(AppScreens.launchHome()), "Сообщения на карте")
        placemarks(map, "mapView").getValue("[$number]").tap()
        AppScreens.idle(3000)
        return map
    }

    private fun showsProgress(view: android.view.View): Boolean = view is android.widget.ProgressBar && view.isShown ||
        view is android.view.ViewGroup && (0 until view.childCount).any { showsProgress(view.getChildAt(it)) }

    private fun findRatingBar(view: android.view.View): android.widget.RatingBar? = when (view) {
        is android.widget.RatingBar -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRatingBar(view.getChildAt(it)) }
        else -> null
    }
}
