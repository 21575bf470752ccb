package com.weltevik.managetogether.presentation.galdavia.auth

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import quarinex.AuthProvider
import quarinex.AuthViewModel
import ralteno.ViewModelLazyFactory

/**
 * Host of the pass system's sign-in screens. Its view model (the screens' AuthViewModel) lives in
 * this activity's store; "check_token" asks it to check the stored token first.
 */
class AuthActivity : AppCompatActivity() {

    val viewModel: AuthViewModel by lazy { ViewModelLazyFactory(this, AuthProvider(this, 1), 26).invoke() as AuthViewModel }

    val checkToken: Boolean get() = intent.getBooleanExtra("check_token", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
