package app.account

/** The account screen (ViewModelCreator 20) is the digital account's, app.models.DigitalAccountFragment. */
typealias AccountFragment = app.models.DigitalAccountFragment
