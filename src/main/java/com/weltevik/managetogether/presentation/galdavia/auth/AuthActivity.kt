package com.weltevik.managetogether.presentation.galdavia.auth

import android.os.Bundle
import app.calendar2.ScreenFactory
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R
import quarinex.AuthProvider
import quarinex.AuthViewModel
import ralteno.ViewModelLazyFactory

/**
 * Host of the pass system's sign-in screens (MessagesNavigation 2). Its view model (the screens'
 * AuthViewModel) lives in this activity's store; "check_token" asks it to check the stored token
 * first: a valid one hands on to the pass screens (ScreenFactory 16), else the pass sign-in shows.
 */
class AuthActivity : BaseDialogActivity() {

    override val layoutRes: Int
        get() = R.layout.activity_auth

    override val containerId: Int
        get() = R.id.auth_fragment_container

    val viewModel: AuthViewModel by lazy { ViewModelLazyFactory(this, AuthProvider(this, 1), 26).invoke() as AuthViewModel }

    val checkToken: Boolean get() = intent.getBooleanExtra("check_token", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (checkToken) viewModel.checkToken()
            else viewModel.router.replaceScreen(ScreenFactory(14))
        }
    }
}
