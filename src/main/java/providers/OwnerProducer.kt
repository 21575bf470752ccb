package providers

/** The owner of a screen's shared view model (the activity's store for kind 5): ViewModelInitializer, screen first. */
typealias OwnerProducer = app.shop.ViewModelInitializer
