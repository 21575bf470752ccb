package com.weltevik.managetogether.presentation.galdavia

import android.os.Bundle
import app.calendar2.ScreenFactory
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R

/**
 * The pass screens as a screen of its own (ScreenFactory 16, opened by AuthActivity once the token
 * is valid): it opens on the pass request's reasons (ScreenFactory 20); the company, dates and
 * address steps follow in its container. Its own store keeps their DraftsViewModel
 * (ViewModelLazyFactory 22, ScaledViewRef 15).
 */
class GaldaviaActivity : BaseDialogActivity() {

    override val layoutRes: Int
        get() = R.layout.activity_galdavia

    override val containerId: Int
        get() = R.id.galdavia_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(containerId, ScreenFactory(20).createFragment()!!, ScreenFactory(20).screenKey)
                .commitNow()
        }
    }
}
