package app.host

/** The activity that hosts the main screens (ViewModelCreator 9): the app's MainActivity. */
typealias HostActivity = com.weltevik.managetogether.presentation.main.MainActivity
