package com.weltevik.managetogether.presentation.no_network

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltevik.managetogether.R

/**
 * The no-network screen (ScreenFactory 8, reused when already on top): it asks the user to check
 * the connection; back returns to the screen that opened it.
 */
class NoNetworkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.check_internet_connection)
        })
    }
}
