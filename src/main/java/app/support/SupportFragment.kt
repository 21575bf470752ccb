package app.support

/** The technical-support sheet (ViewModelLazyFactory 27) is app.dialog.TechSupportFragment. */
typealias SupportFragment = app.dialog.TechSupportFragment

/** Its view model, app.dialog.TechSupportViewModel. */
typealias SupportViewModel = app.dialog.TechSupportViewModel
