/*
 * Starts HowToActivity through an intent, passing as ARG_FROM_MAIN whether it was opened from the
 * main screen.
 */
package app.screens

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.weltevik.managetogether.presentation.how_to.HowToActivity
import app.screens.AppScreen

class HowToScreen(@JvmField val fromMain: Boolean) : AppScreen(4) {

    override fun createIntent(activity: FragmentActivity): Intent {
        return Intent(activity, HowToActivity::class.java)
            .putExtra("ARG_FROM_MAIN", fromMain)
    }
}
