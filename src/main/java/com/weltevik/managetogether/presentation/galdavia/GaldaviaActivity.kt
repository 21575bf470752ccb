package com.weltevik.managetogether.presentation.galdavia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import galdavia.organization2.OrganizationMainFragment

/**
 * The organizations' section as a screen of its own (ScreenFactory 16): it opens on the
 * organization's main screen. Its own store keeps the drafts view model (ViewModelLazyFactory 22).
 */
class GaldaviaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OrganizationMainFragment())
                .commit()
        }
    }
}
