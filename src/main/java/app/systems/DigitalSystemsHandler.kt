package app.systems

import com.weltevik.managetogether.core.models.DigitalExternalSystems

/** The click on a digital external system of a list (ClickHandler 1): [callback] gets the system. */
class DigitalSystemsHandler(val callback: (DigitalExternalSystems) -> Unit)
