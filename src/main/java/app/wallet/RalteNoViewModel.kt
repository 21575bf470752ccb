package app.wallet

/** The transport card dialogs' view model (DI builds ProjectRepository for RalteNoDialog2). */
typealias RalteNoViewModel = app.project.ProjectRepository
