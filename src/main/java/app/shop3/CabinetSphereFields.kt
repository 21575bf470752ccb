package app.shop3

import app.ui.SelectedCabinetSphere

/** The chosen cabinet sphere's id, as the catalogue keeps it (FavoriteViewModel.cabinetId). */
val SelectedCabinetSphere.id: Int get() = sphere.sphere_activity_id

/** The chosen cabinet sphere's key (its name), as the catalogue keeps it (FavoriteViewModel.cabinetToken). */
val SelectedCabinetSphere.token: String get() = sphere.sphere_activity
