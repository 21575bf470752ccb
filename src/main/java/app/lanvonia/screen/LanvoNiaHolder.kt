package app.lanvonia.screen

import app.lanvonia.MapPlacesViewModel

/** A screen showing the eco actions list of a [MapPlacesViewModel]; its swipe-to-refresh reloads that list. */
interface LanvoNiaHolder {
    val mapViewModel: MapPlacesViewModel
}
