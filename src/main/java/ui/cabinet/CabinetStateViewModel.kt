package ui.cabinet

import androidx.lifecycle.ViewModel

/**
 * View model of the sphere picker sheet (CabinetSphereDialog); the spheres and the selected id
 * come in the sheet's arguments, so it keeps no state of its own.
 */
class CabinetStateViewModel : ViewModel()
