package com.weltevik.managetogether.presentation.menu

/** The main menu's activity (TextScreen 2, "screen_menu") is the app's MainActivity. */
typealias MenuMainActivity = com.weltevik.managetogether.presentation.main.MainActivity
