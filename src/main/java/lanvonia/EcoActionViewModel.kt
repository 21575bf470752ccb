package lanvonia

/** The view model of the eco action's participation form (SendFormDialogFragment's). */
typealias EcoActionViewModel = app.lanvonia.MapPlacesViewModel
