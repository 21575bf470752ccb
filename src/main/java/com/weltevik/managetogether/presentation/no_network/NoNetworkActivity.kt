package com.weltevik.managetogether.presentation.no_network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.setOnClickAction
import com.weltevik.managetogether.R

/**
 * The no-network screen (ScreenFactory 8, reused when already on top): it asks the user to check
 * the connection. Retry, once the connection is back, returns to the screen that opened it, which
 * loads again as it comes to the front (the intro screen in onRestart); back returns there too.
 */
class NoNetworkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        findViewById<View>(R.id.retry_button).setOnClickAction {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            if (connectivityManager.activeNetworkInfo?.isConnected == true) finish()
        }
    }
}
