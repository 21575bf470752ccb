package com.weltevik.managetogether.presentation.auth

import android.content.Intent
import android.os.Bundle
import app.ui.BaseDialogActivity
import app.viewmodel2.AuthListener
import app.viewmodel2.LogInFragment
import com.weltevik.managetogether.R

/**
 * Hosts the sign-in screens: the e-mail log-in first, the social and registration web screens on
 * top of it. Opened for a result by the intro screen, with the deep link to open after sign-in.
 */
class LogInActivity : BaseDialogActivity(), AuthListener {

    override val layoutRes: Int
        get() = R.layout.activity_auth

    override val containerId: Int
        get() = R.id.auth_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.auth_fragment_container, LogInFragment())
                .commitNow()
        }
    }

    /**
     * Signed in: the deep link the activity was opened with goes back to the caller with
     * RESULT_OK; the caller opens it.
     */
    fun returnDeepLinkResult() {
        val result = Intent()
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("key_deepLink_after_auth")?.let {
            result.putExtra("key_deepLink_after_auth", it)
        }
        setResult(RESULT_OK, result)
    }
}
