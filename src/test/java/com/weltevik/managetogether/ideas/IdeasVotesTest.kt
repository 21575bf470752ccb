package com.weltevik.managetogether.ideas

import android.app.Activity
import android.widget.TextView
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.click
import com.weltevik.managetogether.home.AppScreens.clickText
import com.weltevik.managetogether.home.AppScreens.findText
import com.weltevik.managetogether.home.AppScreens.idle
import com.weltevik.managetogether.home.AppScreens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule
import app.home.HomeFragment
import app.photos.PeopleAdapter
import app.photos.VotePeopleViewHolder
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.VotePeople
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

/** From the start, signed in: an idea sent from a project's direction shows in "Мои идеи", on moderation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdeasVotesTest {
    @get:Rule val app = BackendRule()

    /** Waits until [text] shows on the screen in front; fails with what it shows instead. */
    private fun shows(text: String): Activity {
        val found = idleUntil(20000) { findText(AppScreens.front(), text) != null }
        val front = AppScreens.front()
        assertTrue("\"$text\" not shown on ${front.javaClass.simpleName}: ${texts(front.window.decorView)}", found)
        return front
    }

    private fun texts(v: View): String = when {
        !v.isShown -> ""
        v is TextView -> v.text.toString() + "|"
        v is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Signs in and opens "Голосования" from the drawer: votes above, the ideas projects in the pager's tabs. */
    private fun votes(): Activity {
        val home = AppScreens.signIn(AppScreens.launchHome())
        AppScreens.openDrawerItem(home, "menu_item_2")
        val votes = shows("Благоустройство двора")
        idle(500)
        return votes
    }

    @Test
    fun anIdeaSentShowsInMyIdeas() {
        clickText(votes(), "Набережная для всех")
        idle(1000)
        clickText(shows("Прогулочные зоны"), "Прогулочные зоны")
        idle(1000)
        val direction = shows("Сделать подсветку прогулочной дорожки")

        AppScreens.type(direction, "idea_input", "Фонтан у пирса")
        clickText(AppScreens.front(), "Отправить")
        click(shows("Спасибо! Идея отправлена на модерацию"), "btn_left")

        AppScreens.openDrawerItem(AppScreens.front(), "menu_item_3")
        val mine = shows("Фонтан у пирса")
        assertTrue(findText(mine, "На модерации") != null)

        // The filter lists the stand-in's projects; another project chosen hides the idea.
        val projects = AppScreens.view<android.widget.Spinner>(click(mine, "btn_filter"), "type_spinner")
        val names = (0 until projects.count).map { projects.getItemAtPosition(it).toString() }
        assertTrue(names.toString(), "Набережная для всех" in names)
        projects.setSelection(names.indexOf("Новый сквер"))
        click(AppScreens.front(), "apply_button")
        assertTrue(idleUntil(20000) { findText(AppScreens.front(), "Фонтан у пирса") == null })
    }

    /** A filter applied to "Мои идеи" without a connection ends their loading: the filter stays usable. */
    @Test
    fun myIdeasFilteredOfflineEndTheirLoading() {
        val mine = AppScreens.openDrawerItem(AppScreens.signIn(AppScreens.launchHome()), "menu_item_3")
        val filter = click(mine, "btn_filter")
        org.robolectric.Shadows.shadowOf(mine.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertTrue(AppScreens.view<View>(click(filter, "apply_button"), "btn_filter").isClickable)
    }

    /** One answer, two answers and one in own words sent; the vote's card shows it taken. */
    @Test
    fun aVoteAnsweredShowsAsTaken() {
        clickText(votes(), "Благоустройство двора")
        val question = clickText(shows("Ответить"), "Ответить")
        // A required question: sending stays off until an answer is chosen.
        assertFalse(AppScreens.view<View>(shows("Плитка"), "vote_button").isEnabled)
        click(clickText(question, "Плитка"), "vote_button")
        clickText(shows("Скамейки"), "Скамейки")
        click(clickText(AppScreens.front(), "Фонари"), "vote_button")
        clickText(shows("Напишите свой вариант"), "Напишите свой вариант")
        click(AppScreens.type(AppScreens.front(), "et_text", "Детская площадка"), "btn_right")
        click(shows("Детская площадка"), "vote_button")
        var screen = shows("Вы ответили")
        // Back to the home, which reloads the resident's services once an answer is posted: the new ones' dot shows.
        repeat(3) { if ((screen as? IntroContainerActivity)?.visibleFragment !is HomeFragment) screen = AppScreens.back(screen) }
        assertTrue(idleUntil { AppScreens.view<View>(AppScreens.front(), "iv_new_dot").visibility == View.VISIBLE })
        assertTrue((AppScreens.front() as IntroContainerActivity).visibleFragment is HomeFragment)
    }

    /** Not signed in, a vote's answer button asks to sign in instead of opening the questions. */
    @Test
    fun aVoteAnsweredSignedOutAsksToSignIn() {
        AppScreens.openDrawerItem(AppScreens.launchHome(), "menu_item_2")
        clickText(shows("Благоустройство двора"), "Благоустройство двора")
        clickText(shows("Ответить"), "Ответить")
        shows("Чтобы проголосовать, войдите в приложение")
    }

    /** Supporting a group of ideas raises its count (2 to 3) and marks it supported. */
    @Test
    fun aGroupLikeChangesTheCount() {
        clickText(votes(), "Новый сквер")
        idle(1000)
        clickText(shows("Озеленение"), "Озеленение")
        idle(1000)
        clickText(shows("Липовая аллея"), "Поддержать")
        val direction = shows("Вы поддержали эту группу идей")
        assertEquals("3", AppScreens.view<TextView>(direction, "group_likes").text.toString())
    }

    /** A vote's candidate without a photo is listed with the name, the row not failing on the empty address. */
    @Test
    fun aCandidateWithoutAPhotoIsListed() {
        val home = AppScreens.launchHome()
        val adapter = PeopleAdapter(home, Glide.with(home))
        adapter.people.add(VotePeople("Иванов Иван", null, "Архитектор", null))
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(home), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Иванов Иван", ((holder as VotePeopleViewHolder).binding.labelView as TextView).text.toString())
    }
}
