package com.weltevik.managetogether.presentation.main

import android.os.Bundle
import app.addresses.ViewModelFactory
import app.calendar2.ScreenFactory
import app.launch.AppLaunchTracker
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R
import galdavia.organization.ViewModelProviderLambda
import org.koin.android.ext.android.get
import app.screens.AppSettingsStore

/**
 * The launcher. It keeps the launch intent in its AppLaunchTracker and shows the splash screen,
 * which hands the intent on to IntroContainerActivity.
 */
class MainActivity : BaseDialogActivity() {

    override val layoutRes: Int = R.layout.activity_main

    override val containerId: Int = R.id.main_container

    val launchTracker by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory(this, ViewModelProviderLambda(this, 16), 9).invoke() as AppLaunchTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchTracker.launchIntent = intent
        if (savedInstanceState == null) {
            get<AppSettingsStore>().replaceTop(ScreenFactory(24))
        }
    }
}
