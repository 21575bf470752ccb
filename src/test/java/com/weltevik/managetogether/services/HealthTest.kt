/*
 * Opens the health service and, for each gender, fills in the form, reads the check-ups from the
 * sheet that the help button opens, and closes that sheet. A second test leaves the birth year
 * empty and expects no sheet.
 */
package com.weltevik.managetogether.services

import android.widget.CheckBox
import android.widget.TextView
import app.health.MyHealthFragment
import app.myhealth.MyHealthSheet
import com.weltevik.managetogether.home.AppScreens
import com.weltevik.managetogether.home.AppScreens.view
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import com.weltevik.managetogether.services.ServiceScreens.dialog
import com.weltevik.managetogether.services.ServiceScreens.dialogView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Year
import org.junit.Rule
import com.weltevik.managetogether.home.BackendRule

/** The health service lists the check-ups due for the birth year and gender chosen. */
@RunWith(RobolectricTestRunner::class)
class HealthTest {
    @get:Rule val app = BackendRule()
    private val backend get() = app.backend

    private fun checkUps(home: IntroContainerActivity, screen: MyHealthFragment, gender: String, age: Int): String {
        AppScreens.click(home, gender)
        // The year typed is the current year minus age, so an age of 50 means a birth year fifty
        // years before this one.
        AppScreens.type(home, "input_birthday", (Year.now().value - age).toString())
        // Clicking toggles the box, and the second call finds it still checked from the first, so
        // a blind click would clear it.
        if (!view<CheckBox>(home, "info_app_agree").isChecked) AppScreens.click(home, "info_app_agree")
        AppScreens.click(home, "help_button")
        val sheet = dialog<MyHealthSheet>(screen, "MyHealthSheet")
        // Dismissed so that the next call's dialog() lookup does not return this sheet, which
        // would still be showing under the same tag.
        return dialogView<TextView>(sheet, "researches_text").text.toString().also { sheet.dismiss() }
    }

    @Test
    fun theCheckUpsFollowTheYearAndGenderChosen() {
        val (home, screen) = ServiceScreens.service<MyHealthFragment>(backend, "Моё здоровье")

        val woman = checkUps(home, screen, "genderFemale", 50)
        assertTrue(woman, woman.contains("Маммография"))
        val man = checkUps(home, screen, "genderMale", 50)
        assertTrue(man, man.contains("Анализ крови на ПСА"))
        assertFalse(man.contains("Маммография"))
    }

    @Test
    fun anEmptyBirthYearSendsNothing() {
        val (home, screen) = ServiceScreens.service<MyHealthFragment>(backend, "Моё здоровье")
        AppScreens.type(home, "input_birthday", "")
        AppScreens.click(home, "help_button")
        assertNull(screen.childFragmentManager.findFragmentByTag("MyHealthSheet"))
    }
}
