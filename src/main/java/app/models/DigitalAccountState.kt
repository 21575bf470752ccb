package app.models

/** The digital account screen's state: a loaded card (DataState) or none (NoValue). */
typealias DigitalAccountState = ValueBase
