package com.weltevik.managetogether.presentation.galdavia.menu

import android.os.Bundle
import app.belvatix.BelvaTixFragment
import app.calendar2.ScreenFactory
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R

/**
 * The pass menu as a screen of its own (DetailScreen 3): it shows BelvaTixFragment, and the menu's
 * screens (my passes, my preferences, organizations) open in its container. "init_screen" 2 (the
 * reasons screen's "no home address" dialog) opens my preferences on top of the menu.
 */
class BelvaTixActivity : BaseDialogActivity() {

    override val layoutRes: Int
        get() = R.layout.activity_galdavia

    override val containerId: Int
        get() = R.id.galdavia_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(containerId, BelvaTixFragment(), ScreenFactory(15).screenKey)
                .commitNow()
            if (intent.getIntExtra("init_screen", 0) == 2) {
                val preferences = ScreenFactory(17)
                supportFragmentManager.beginTransaction()
                    .replace(containerId, preferences.createFragment()!!, preferences.screenKey)
                    .addToBackStack(preferences.screenKey)
                    .commit()
            }
        }
    }
}
