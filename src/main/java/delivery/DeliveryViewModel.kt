package delivery

/** The view model the notifications module registers for DefinitionFactory 28: app.status.StatusViewModel. */
typealias DeliveryViewModel = app.status.StatusViewModel
