package com.weltevik.managetogether.presentation.galdavia.menu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.belvatix.BelvaTixFragment

/** The organization's menu as a screen of its own (DetailScreen 3): it shows BelvaTixFragment. */
class BelvaTixActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BelvaTixFragment())
                .commit()
        }
    }
}
